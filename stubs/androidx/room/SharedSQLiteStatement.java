// Stands in for Room's androidx.room.SharedSQLiteStatement, which no registry here serves: one
// compiled statement reused by each caller in turn, and a fresh one while it is in use.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
  private final AtomicBoolean mLock = new AtomicBoolean(false);

  private final RoomDatabase mDatabase;

  private volatile SupportSQLiteStatement mStmt;

  public SharedSQLiteStatement(RoomDatabase database) {
    mDatabase = database;
  }

  protected abstract String createQuery();

  public SupportSQLiteStatement acquire() {
    // No main-thread check here, unlike Room's acquire.
    if (!mLock.compareAndSet(false, true)) {
      return mDatabase.compileStatement(createQuery());
    }
    if (mStmt == null) {
      mStmt = mDatabase.compileStatement(createQuery());
    }
    return mStmt;
  }

  public void release(SupportSQLiteStatement statement) {
    if (statement == mStmt) {
      mLock.set(false);
    }
  }
}
