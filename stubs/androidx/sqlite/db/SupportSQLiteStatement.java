// Stands in for androidx.sqlite.db.SupportSQLiteStatement, which no registry here serves: a
// compiled android.database.sqlite statement.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * A final class over one SQLiteStatement, unlike Room's interface, and it lacks close and execute.
 */
public final class SupportSQLiteStatement {
  private final SQLiteStatement mDelegate;

  public SupportSQLiteStatement(SQLiteStatement delegate) {
    mDelegate = delegate;
  }

  public void bindNull(int index) {
    mDelegate.bindNull(index);
  }

  public void bindLong(int index, long value) {
    mDelegate.bindLong(index, value);
  }

  public void bindString(int index, String value) {
    mDelegate.bindString(index, value);
  }

  public int executeUpdateDelete() {
    return mDelegate.executeUpdateDelete();
  }

  public long executeInsert() {
    return mDelegate.executeInsert();
  }
}
