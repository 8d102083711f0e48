/*
 * Implements ListNumDao over a RoomDatabase for the listnum table, whose rows hold per-user,
 * per-study-type counters looked up either by id or by typeCode. Writes go through an insertion
 * adapter, an update adapter and a set of shared precompiled statements; each statement is
 * acquired, bound, executed inside a transaction and then released. Reads bind a pooled
 * RoomSQLiteQuery and map every cursor row into a ListNum. Every method except removeAllListNum
 * returns an RxJava Single, Completable or Flowable that does nothing until subscribed, so the
 * subscriber's scheduler decides which thread touches the database.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.ListNum;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members share the one __db handed to the constructor, so its transaction state is shared
 * too; the statement fields are built once here and reused for the life of this object.
 */
public final class ListNumDao_Impl implements ListNumDao {
  /**
   * Source of every transaction, cursor query and invalidation notice used below.
   */
  private final RoomDatabase __db;

  /**
   * Binds all ten ListNum columns in the order of the INSERT column list; changing that list means
   * changing the bind indexes in step.
   */
  private final EntityInsertionAdapter<ListNum> __insertionAdapterOfListNum;

  /**
   * Binds the same ten columns as the insert adapter, plus the id a second time as the WHERE key
   * in slot 11.
   */
  private final EntityDeletionOrUpdateAdapter<ListNum> __updateAdapterOfListNum;

  /**
   * Each SharedSQLiteStatement reuses one compiled statement while it is free and compiles a fresh
   * one if it is already in use, so acquire must always be paired with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCollectionCountByDeleteQuestion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCollectionCountByDeleteQuestionParent;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCollectionCountByAddQuestionParent;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadyCountByDeleteQuestion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteCountByDeleteQuestion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteCountByDeleteQuestionParent;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMistakeCountByDeleteQuestion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMistakeCountByDeleteQuestionParent;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllListNum;

  private final SharedSQLiteStatement __preparedStmtOfUpdateListNumByCode;

  /**
   * Nothing is compiled here; each createQuery below runs only when its statement or adapter is
   * first acquired.
   */
  public ListNumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListNum = new EntityInsertionAdapter<ListNum>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint clash, such as a duplicate primary key, throws and aborts
        // the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `listnum` (`id`,`typeCode`,`readyNum`,`errorNum`,`noteNum`,`collectNum`,`userId`,`studyType`,`pbErrorNum`,`parentIdAll`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListNum value) {
        // A null id is bound as SQL NULL, which leaves the key for SQLite to supply if the column
        // allows it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeCode());
        }
        // The seven primitive counters and keys can't be null, so they are bound directly without
        // a null check.
        stmt.bindLong(3, value.getReadyNum());
        stmt.bindLong(4, value.getErrorNum());
        stmt.bindLong(5, value.getNoteNum());
        stmt.bindLong(6, value.getCollectNum());
        stmt.bindLong(7, value.getUserId());
        stmt.bindLong(8, value.getStudyType());
        stmt.bindLong(9, value.getPbErrorNum());
        if (value.getParentIdAll() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParentIdAll());
        }
      }
    };
    this.__updateAdapterOfListNum = new EntityDeletionOrUpdateAdapter<ListNum>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten from the object, so the caller must pass a
        // fully populated ListNum or the missing values are written as they are.
        return "UPDATE OR ABORT `listnum` SET `id` = ?,`typeCode` = ?,`readyNum` = ?,`errorNum` = ?,`noteNum` = ?,`collectNum` = ?,`userId` = ?,`studyType` = ?,`pbErrorNum` = ?,`parentIdAll` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListNum value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeCode());
        }
        stmt.bindLong(3, value.getReadyNum());
        stmt.bindLong(4, value.getErrorNum());
        stmt.bindLong(5, value.getNoteNum());
        stmt.bindLong(6, value.getCollectNum());
        stmt.bindLong(7, value.getUserId());
        stmt.bindLong(8, value.getStudyType());
        stmt.bindLong(9, value.getPbErrorNum());
        if (value.getParentIdAll() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParentIdAll());
        }
        // Slot 11 feeds WHERE id = ?; with a null id the comparison NULL = NULL is not true in
        // SQL, so no row is updated and nothing is thrown.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateCollectionCountByDeleteQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Decrements by exactly one per call with no lower bound: a row at collectNum 3 becomes 2,
        // and one at 0 becomes -1.
        final String _query = "UPDATE listnum SET collectNum = collectNum - 1  WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCollectionCountByDeleteQuestionParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by typeCode, studyType and userId rather than id, so every row sharing those
        // three values is decremented, not only one.
        final String _query = "UPDATE listnum SET collectNum = collectNum - 1  WHERE typeCode = ? AND studyType = ?  AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCollectionCountByAddQuestionParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Counterpart of the decrement above with the same three-key match; a call followed by the
        // matching decrement leaves collectNum unchanged.
        final String _query = "UPDATE listnum SET collectNum = collectNum + 1  WHERE typeCode = ? AND studyType = ?  AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadyCountByDeleteQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears three counters at once to 0 instead of decrementing; noteNum and collectNum are
        // kept.
        final String _query = "UPDATE listnum SET readyNum = 0,errorNum=0,pbErrorNum=0  WHERE typeCode = ? AND studyType = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteCountByDeleteQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE listnum SET noteNum = noteNum - 1  WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteCountByDeleteQuestionParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE listnum SET noteNum = noteNum - 1  WHERE typeCode = ? AND studyType = ?  AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMistakeCountByDeleteQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Decrements both errorNum and pbErrorNum, while the typeCode variant below lowers
        // errorNum only.
        final String _query = "UPDATE listnum SET errorNum = errorNum - 1, pbErrorNum = pbErrorNum - 1 WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMistakeCountByDeleteQuestionParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE listnum SET errorNum = errorNum - 1  WHERE typeCode = ? AND studyType = ?  AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllListNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so rows of every user and study type are deleted.
        final String _query = "DELETE FROM listnum";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateListNumByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SET as the ready-count reset above, but the placeholders run userId, studyType,
        // typeCode, so callers must pass arguments in that order.
        final String _query = "UPDATE listnum SET readyNum = 0,errorNum=0,pbErrorNum=0 WHERE userId = ? and studyType = ? AND typeCode = ?";
        return _query;
      }
    };
  }

  /**
   * Yields the new row's id as returned by insertAndReturnId; a conflict under OR ABORT makes the
   * Single emit an error instead.
   */
  @Override
  public Single<Long> addListNum(final ListNum listNum) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns normally, so
        // endTransaction in finally commits on success and rolls back if an exception escapes.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfListNum.insertAndReturnId(listNum);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * handle runs the UPDATE for this single entity; its affected-row count is dropped, so an update
   * matching no row still completes normally.
   */
  @Override
  public Completable updateListNum(final ListNum listNum) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfListNum.handle(listNum);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * listNumId and userId are bound as text and compared against the id and userId columns as
   * SQLite's column affinity decides.
   */
  @Override
  public Completable updateCollectionCountByDeleteQuestion(final String listNumId,
      final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction begins and released in finally after it ends, so the
        // shared statement is freed on both success and failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollectionCountByDeleteQuestion.acquire();
        int _argIndex = 1;
        if (listNumId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, listNumId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          // The changed-row count from executeUpdateDelete is dropped, so a missing row still
          // completes the Completable without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCollectionCountByDeleteQuestion.release(_stmt);
        }
      }
    });
  }

  /**
   * Lowers collectNum on every row sharing typeCode, studyType and userId; studyType is a
   * primitive, so only the two string keys may become NULL, and a NULL key matches nothing.
   */
  @Override
  public Completable updateCollectionCountByDeleteQuestionParent(final String typeCode,
      final int studyType, final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollectionCountByDeleteQuestionParent.acquire();
        int _argIndex = 1;
        if (typeCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, typeCode);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, studyType);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCollectionCountByDeleteQuestionParent.release(_stmt);
        }
      }
    });
  }

  /**
   * Raises collectNum by one on each matching row using the same three-key bind order as the
   * decrement above, so the two calls stay paired.
   */
  @Override
  public Completable updateCollectionCountByAddQuestionParent(final String typeCode,
      final int studyType, final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollectionCountByAddQuestionParent.acquire();
        int _argIndex = 1;
        if (typeCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, typeCode);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, studyType);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCollectionCountByAddQuestionParent.release(_stmt);
        }
      }
    });
  }

  /**
   * Despite the name, this resets readyNum, errorNum and pbErrorNum to zero for the matching rows
   * rather than subtracting one.
   */
  @Override
  public Completable updateReadyCountByDeleteQuestion(final String typeCode, final int studyType,
      final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadyCountByDeleteQuestion.acquire();
        int _argIndex = 1;
        if (typeCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, typeCode);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, studyType);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateReadyCountByDeleteQuestion.release(_stmt);
        }
      }
    });
  }

  /**
   * Decrements noteNum on the row with this id for this user; calling it twice lowers it by two,
   * because nothing guards against repeats.
   */
  @Override
  public Completable updateNoteCountByDeleteQuestion(final String listNumId, final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteCountByDeleteQuestion.acquire();
        int _argIndex = 1;
        if (listNumId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, listNumId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNoteCountByDeleteQuestion.release(_stmt);
        }
      }
    });
  }

  /**
   * typeCode-keyed version of the note decrement; all rows sharing the three keys are lowered
   * together.
   */
  @Override
  public Completable updateNoteCountByDeleteQuestionParent(final String typeCode,
      final int studyType, final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteCountByDeleteQuestionParent.acquire();
        int _argIndex = 1;
        if (typeCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, typeCode);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, studyType);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNoteCountByDeleteQuestionParent.release(_stmt);
        }
      }
    });
  }

  /**
   * Lowers both error counters on one row; a row at errorNum 2 and pbErrorNum 1 ends at 1 and 0.
   */
  @Override
  public Completable updateMistakeCountByDeleteQuestion(final String listNumId,
      final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMistakeCountByDeleteQuestion.acquire();
        int _argIndex = 1;
        if (listNumId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, listNumId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMistakeCountByDeleteQuestion.release(_stmt);
        }
      }
    });
  }

  /**
   * Only errorNum is lowered here, so after this call errorNum and pbErrorNum on the same row can
   * differ from the pair kept by the id-keyed variant.
   */
  @Override
  public Completable updateMistakeCountByDeleteQuestionParent(final String typeCode,
      final int studyType, final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMistakeCountByDeleteQuestionParent.acquire();
        int _argIndex = 1;
        if (typeCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, typeCode);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, studyType);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMistakeCountByDeleteQuestionParent.release(_stmt);
        }
      }
    });
  }

  /**
   * Runs synchronously on the calling thread instead of returning an Rx type, so the caller must
   * already be off the main thread.
   */
  @Override
  public void removeAllListNum() {
    // Throws if called while a suspending transaction is active, before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllListNum.acquire();
    // The delete runs inside its own transaction; if it throws, endTransaction rolls back and the
    // table is left unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllListNum.release(_stmt);
    }
  }

  /**
   * Same effect as updateReadyCountByDeleteQuestion, but userId comes first in both the parameters
   * and the bind slots.
   */
  @Override
  public Completable updateListNumByCode(final String userId, final int studyType,
      final String typeCode) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListNumByCode.acquire();
        int _argIndex = 1;
        // Slot 1 is userId here, matching the WHERE order in the SQL of
        // __preparedStmtOfUpdateListNumByCode, not the typeCode-first order of the other
        // statements.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, studyType);
        _argIndex = 3;
        if (typeCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, typeCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateListNumByCode.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the full list of rows for this study type and user, then emits again whenever the
   * listnum table is reported changed, re-running the same query.
   */
  @Override
  public Flowable<List<ListNum>> getListNum(final int studyType, final String userId) {
    final String _sql = "SELECT * FROM listnum WHERE studyType = ? AND userId = ?";
    // RoomSQLiteQuery.acquire takes a pooled query sized for two arguments; the bindings made here
    // stay fixed for every re-run of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studyType);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table name array is what RxRoom watches for invalidation; a query reading another table
    // would need that name added here to refresh on its changes.
    return RxRoom.createFlowable(__db, false, new String[]{"listnum"}, new Callable<List<ListNum>>() {
      @Override
      public List<ListNum> call() throws Exception {
        // The final false means no cancellation signal; each emission opens a fresh cursor from
        // the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, and a missing column throws
          // instead of silently reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
          final int _cursorIndexOfReadyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "readyNum");
          final int _cursorIndexOfErrorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorNum");
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNum");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStudyType = CursorUtil.getColumnIndexOrThrow(_cursor, "studyType");
          final int _cursorIndexOfPbErrorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pbErrorNum");
          final int _cursorIndexOfParentIdAll = CursorUtil.getColumnIndexOrThrow(_cursor, "parentIdAll");
          // Pre-sizing to the cursor's row count avoids regrowth; an empty result yields an empty
          // list rather than null.
          final List<ListNum> _result = new ArrayList<ListNum>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListNum _item;
            final Long _tmpId;
            // id, typeCode and parentIdAll are checked for NULL so they map to null; the other
            // columns are read with getInt or getLong, which give 0 for a NULL value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
            }
            final int _tmpReadyNum;
            _tmpReadyNum = _cursor.getInt(_cursorIndexOfReadyNum);
            final int _tmpErrorNum;
            _tmpErrorNum = _cursor.getInt(_cursorIndexOfErrorNum);
            final int _tmpNoteNum;
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            final int _tmpCollectNum;
            _tmpCollectNum = _cursor.getInt(_cursorIndexOfCollectNum);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpStudyType;
            _tmpStudyType = _cursor.getInt(_cursorIndexOfStudyType);
            final int _tmpPbErrorNum;
            _tmpPbErrorNum = _cursor.getInt(_cursorIndexOfPbErrorNum);
            final String _tmpParentIdAll;
            if (_cursor.isNull(_cursorIndexOfParentIdAll)) {
              _tmpParentIdAll = null;
            } else {
              _tmpParentIdAll = _cursor.getString(_cursorIndexOfParentIdAll);
            }
            // Constructor argument order must match the ListNum constructor exactly, since every
            // value but the strings is an int or long and a swap would still compile.
            _item = new ListNum(_tmpId,_tmpTypeCode,_tmpReadyNum,_tmpErrorNum,_tmpNoteNum,_tmpCollectNum,_tmpUserId,_tmpStudyType,_tmpPbErrorNum,_tmpParentIdAll);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception does not leak the cursor.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage collected, because the
      // Flowable may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * chapterCode is matched against the typeCode column; the Single emits one row or fails with
   * EmptyResultSetException when none match.
   */
  @Override
  public Single<ListNum> getListNumByChapterCode(final String chapterCode, final int studyType,
      final String userId) {
    final String _sql = "SELECT * FROM listnum WHERE typeCode = ? AND studyType = ? AND userId = ?";
    // Three bound arguments, in the same order as the placeholders: typeCode, studyType, userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (chapterCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, studyType);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // createSingle runs the callable once per subscription, and a thrown exception reaches the
    // subscriber as onError.
    return RxRoom.createSingle(new Callable<ListNum>() {
      @Override
      public ListNum call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
          final int _cursorIndexOfReadyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "readyNum");
          final int _cursorIndexOfErrorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "errorNum");
          final int _cursorIndexOfNoteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "noteNum");
          final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNum");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStudyType = CursorUtil.getColumnIndexOrThrow(_cursor, "studyType");
          final int _cursorIndexOfPbErrorNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pbErrorNum");
          final int _cursorIndexOfParentIdAll = CursorUtil.getColumnIndexOrThrow(_cursor, "parentIdAll");
          final ListNum _result;
          // moveToFirst reads only the first row; if several rows share the three keys the rest
          // are ignored, and with no ORDER BY which one comes first is up to SQLite.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
            }
            final int _tmpReadyNum;
            _tmpReadyNum = _cursor.getInt(_cursorIndexOfReadyNum);
            final int _tmpErrorNum;
            _tmpErrorNum = _cursor.getInt(_cursorIndexOfErrorNum);
            final int _tmpNoteNum;
            _tmpNoteNum = _cursor.getInt(_cursorIndexOfNoteNum);
            final int _tmpCollectNum;
            _tmpCollectNum = _cursor.getInt(_cursorIndexOfCollectNum);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpStudyType;
            _tmpStudyType = _cursor.getInt(_cursorIndexOfStudyType);
            final int _tmpPbErrorNum;
            _tmpPbErrorNum = _cursor.getInt(_cursorIndexOfPbErrorNum);
            final String _tmpParentIdAll;
            if (_cursor.isNull(_cursorIndexOfParentIdAll)) {
              _tmpParentIdAll = null;
            } else {
              _tmpParentIdAll = _cursor.getString(_cursorIndexOfParentIdAll);
            }
            _result = new ListNum(_tmpId,_tmpTypeCode,_tmpReadyNum,_tmpErrorNum,_tmpNoteNum,_tmpCollectNum,_tmpUserId,_tmpStudyType,_tmpPbErrorNum,_tmpParentIdAll);
          } else {
            _result = null;
          }
          // An empty cursor leaves _result null, which is turned into EmptyResultSetException, so
          // subscribers never receive null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getListNum, the pooled query is returned to the pool only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps to a String, int, long or Long that the
   * statements bind directly, without any type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
