// Stands in for Room's androidx.room.EntityInsertionAdapter, which no registry here serves.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
  public EntityInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  protected abstract void bind(SupportSQLiteStatement statement, T entity);

  /**
   * Only the single-entity insert is here; Room also takes arrays and iterables.
   */
  public final void insert(T entity) {
    insertAndReturnId(entity);
  }

  public final long insertAndReturnId(T entity) {
    final SupportSQLiteStatement stmt = acquire();
    try {
      bind(stmt, entity);
      return stmt.executeInsert();
    } finally {
      release(stmt);
    }
  }
}
