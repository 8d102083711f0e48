// Stands in for Room's androidx.room.rxjava3.EmptyResultSetException, which no registry here
// serves: a Single query that found no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
