// Stands in for Room's androidx.room.Room, which no registry here serves.
package androidx.room;

import android.content.Context;

public final class Room {
  private Room() {
  }

  public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context,
      Class<T> klass, String name) {
    return new RoomDatabase.Builder<T>(context, klass, name);
  }
}
