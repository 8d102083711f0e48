// Stands in for Room's androidx.room.RoomDatabase, which no registry here serves: one
// android.database.sqlite connection, its transactions, and the observers that RxRoom's
// Flowables register to run again after each write.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RoomDatabase {
  private SQLiteDatabase mDatabase;

  private final List<Runnable> mObservers = new CopyOnWriteArrayList<Runnable>();

  /** Creates every table of the database that is not there yet. */
  protected abstract void createAllTables(SQLiteDatabase db);

  public void beginTransaction() {
    mDatabase.beginTransaction();
  }

  public void setTransactionSuccessful() {
    mDatabase.setTransactionSuccessful();
  }

  public void endTransaction() {
    mDatabase.endTransaction();
    // Observers run after every outermost transaction ends, even a failed one, whatever tables it
    // touched; Room notifies only for changed tables.
    if (!mDatabase.inTransaction()) {
      for (Runnable observer : mObservers) {
        observer.run();
      }
    }
  }

  /** Nothing here opens a suspending transaction, so there is nothing to reject. */
  public void assertNotSuspendingTransaction() {
  }

  public SupportSQLiteStatement compileStatement(String sql) {
    return new SupportSQLiteStatement(mDatabase.compileStatement(sql));
  }

  public Cursor query(final RoomSQLiteQuery query) {
    return mDatabase.rawQueryWithFactory((db, driver, editTable, sqLiteQuery) -> {
      query.bindTo(sqLiteQuery);
      return new SQLiteCursor(driver, editTable, sqLiteQuery);
    }, query.getSql(), null, null);
  }

  public void addObserver(Runnable observer) {
    mObservers.add(observer);
  }

  public void removeObserver(Runnable observer) {
    mObservers.remove(observer);
  }

  public static class Builder<T extends RoomDatabase> {
    private final Context mContext;
    private final Class<T> mDatabaseClass;
    private final String mName;

    Builder(Context context, Class<T> klass, String name) {
      mContext = context;
      mDatabaseClass = klass;
      mName = name;
    }

    /** Creates the database's generated-style `<klass>_Impl` and opens its file. */
    @SuppressWarnings("unchecked")
    public T build() {
      final T database;
      try {
        database = (T) Class.forName(mDatabaseClass.getName() + "_Impl").getDeclaredConstructor()
            .newInstance();
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Cannot create an instance of " + mDatabaseClass, e);
      }
      final RoomDatabase room = database;
      room.mDatabase = mContext.openOrCreateDatabase(mName, Context.MODE_PRIVATE, null);
      room.createAllTables(room.mDatabase);
      return database;
    }
  }
}
