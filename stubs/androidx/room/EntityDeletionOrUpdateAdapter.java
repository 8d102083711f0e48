// Stands in for Room's androidx.room.EntityDeletionOrUpdateAdapter, which no registry here
// serves.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
  public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  protected abstract void bind(SupportSQLiteStatement statement, T entity);

  /** Runs the statement for one entity and returns how many rows it changed. */
  public final int handle(T entity) {
    final SupportSQLiteStatement stmt = acquire();
    try {
      bind(stmt, entity);
      return stmt.executeUpdateDelete();
    } finally {
      release(stmt);
    }
  }
}
