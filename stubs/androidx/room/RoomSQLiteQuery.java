// Stands in for Room's androidx.room.RoomSQLiteQuery, which no registry here serves: a query
// and its arguments, bound with their own types when it runs. Nothing is pooled.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public final class RoomSQLiteQuery {
  private final String mSql;

  private final Object[] mArgs;

  private RoomSQLiteQuery(String sql, int argCount) {
    mSql = sql;
    mArgs = new Object[argCount];
  }

  public static RoomSQLiteQuery acquire(String sql, int argCount) {
    return new RoomSQLiteQuery(sql, argCount);
  }

  public String getSql() {
    return mSql;
  }

  public void bindNull(int index) {
    mArgs[index - 1] = null;
  }

  public void bindLong(int index, long value) {
    mArgs[index - 1] = value;
  }

  public void bindString(int index, String value) {
    mArgs[index - 1] = value;
  }

  /**
   * Binds only nulls, longs and strings; Room also binds doubles and blobs.
   */
  void bindTo(SQLiteProgram program) {
    for (int i = 0; i < mArgs.length; i++) {
      if (mArgs[i] == null) {
        program.bindNull(i + 1);
      } else if (mArgs[i] instanceof Long) {
        program.bindLong(i + 1, (Long) mArgs[i]);
      } else {
        program.bindString(i + 1, (String) mArgs[i]);
      }
    }
  }

  public void release() {
  }
}
