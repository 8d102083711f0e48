// Stands in for Room's androidx.room.util.DBUtil, which no registry here serves.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DBUtil {
  private DBUtil() {
  }

  public static Cursor query(RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean maybeCopy,
      CancellationSignal signal) {
    // maybeCopy and signal are ignored here, unlike Room.
    return db.query(sqLiteQuery);
  }
}
