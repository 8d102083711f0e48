// Stands in for Room's androidx.room.rxjava3.RxRoom, which no registry here serves.
package androidx.room.rxjava3;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  /** Emits the query's result on subscription and again after each write to the database. */
  public static <T> Flowable<T> createFlowable(final RoomDatabase database,
      final boolean inTransaction, final String[] tableNames, final Callable<T> callable) {
    return Flowable.create(emitter -> {
      // tableNames is ignored: every write reruns the query, unlike Room.
      final Runnable observer = () -> {
        try {
          emitter.onNext(callable.call());
        } catch (Exception e) {
          emitter.tryOnError(e);
        }
      };
      database.addObserver(observer);
      emitter.setCancellable(() -> database.removeObserver(observer));
      observer.run();
    }, BackpressureStrategy.LATEST);
  }

  /** Runs the query on subscription; a callable that finds no row throws EmptyResultSetException. */
  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }
}
