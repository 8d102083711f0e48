// Stands in for Room's androidx.room.util.CursorUtil, which no registry here serves.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
  private CursorUtil() {
  }

  public static int getColumnIndexOrThrow(Cursor c, String name) {
    // Room also tries the backtick-quoted name.
    return c.getColumnIndexOrThrow(name);
  }
}
