/*
 * Reads and writes practice-history rows through the RoomDatabase it is given. Inserts, updates
 * and id-based deletes go through adapters whose bind methods share bindMKQuestion and bindId. The
 * delete-by-chapter and delete-all methods are plain calls that finish before they return. Reads
 * bind their arguments to a pooled RoomSQLiteQuery and pass it to querySingle or queryList, and
 * both of those map rows with __entityCursorConverter_MKQuestion.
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

import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.MKQuestion;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `MKQuestion` table of practice histories. Each write runs inside its own
 * transaction, and the Rx-returning methods do no work until they are subscribed.
 */
public final class MKQuestionDao_Impl implements MKQuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MKQuestion> __insertionAdapterOfMKQuestion;

  private final EntityDeletionOrUpdateAdapter<MKQuestion> __deletionAdapterOfMKQuestion;

  private final EntityDeletionOrUpdateAdapter<MKQuestion> __updateAdapterOfMKQuestion;

  private final SharedSQLiteStatement __preparedStmtOfRemoveMkQuestionByCode;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllMkQuestion;

  public MKQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMKQuestion = new EntityInsertionAdapter<MKQuestion>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert fail and roll back if its id is already in the table. A null id
        // lets SQLite assign the next one.
        return "INSERT OR ABORT INTO `MKQuestion` (`id`,`typeCode`,`userId`,`studyType`,`completed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MKQuestion value) {
        bindMKQuestion(stmt, value);
      }
    };
    this.__deletionAdapterOfMKQuestion = new EntityDeletionOrUpdateAdapter<MKQuestion>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes no
        // row.
        return "DELETE FROM `MKQuestion` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MKQuestion value) {
        bindId(stmt, 1, value);
      }
    };
    this.__updateAdapterOfMKQuestion = new EntityDeletionOrUpdateAdapter<MKQuestion>(__db) {
      @Override
      public String createQuery() {
        // bindMKQuestion fills positions 1 to 5 of the SET list and the WHERE id takes position 6,
        // so the id is bound twice.
        return "UPDATE OR ABORT `MKQuestion` SET `id` = ?,`typeCode` = ?,`userId` = ?,`studyType` = ?,`completed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MKQuestion value) {
        bindMKQuestion(stmt, value);
        bindId(stmt, 6, value);
      }
    };
    this.__preparedStmtOfRemoveMkQuestionByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // userId is bound as text. SQLite converts it to a number when comparing it with the
        // INTEGER column, so "7" matches userId 7.
        final String _query = "delete from MKQuestion where userId=? and typeCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllMkQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MKQuestion";
        return _query;
      }
    };
  }

  /**
   * index is the parameter position: 1 for insert, update SET and delete, and 6 for the update's
   * WHERE clause.
   */
  private static void bindId(SupportSQLiteStatement stmt, int index, MKQuestion value) {
    if (value.getId() == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.getId());
    }
  }

  /**
   * Positions follow the column order of the insert and update SQL: id, typeCode, userId,
   * studyType, completed.
   */
  private static void bindMKQuestion(SupportSQLiteStatement stmt, MKQuestion value) {
    bindId(stmt, 1, value);
    if (value.getTypeCode() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTypeCode());
    }
    stmt.bindLong(3, value.getUserId());
    stmt.bindLong(4, value.getStudyType());
    stmt.bindLong(5, value.getCompleted());
  }

  @Override
  public Single<Long> addPractiseHistory(final MKQuestion historyRecord) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid, which for an INTEGER PRIMARY KEY is the id
          // column itself.
          long _result = __insertionAdapterOfMKQuestion.insertAndReturnId(historyRecord);
          // Without this call, the endTransaction in finally rolls the insert back, so an
          // exception before this line leaves no row.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updatePractiseHistory(final MKQuestion historyRecord) {
    // Completes normally even when no row has the entity's id, because handle discards the
    // changed-row count.
    return handle(__updateAdapterOfMKQuestion, historyRecord);
  }

  @Override
  public Completable removeMKQuestion(final MKQuestion mkQuestion) {
    return handle(__deletionAdapterOfMKQuestion, mkQuestion);
  }

  private Completable handle(final EntityDeletionOrUpdateAdapter<MKQuestion> adapter,
      final MKQuestion value) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          adapter.handle(value);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void removeMkQuestionByCode(final String userId, final String chapterCode) {
    // This is a blocking call: the delete is done before the method returns, unlike the
    // Rx-returning methods.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMkQuestionByCode.acquire();
    _stmt.bindString(1, userId);
    _stmt.bindString(2, chapterCode);
    __db.beginTransaction();
    try {
      // Deletes this user's histories for the chapter in every study type. typeCode must match
      // exactly, so child chapters such as "0102" stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released inside finally, after endTransaction, so the shared statement
      // goes back to its pool even when the delete throws.
      __preparedStmtOfRemoveMkQuestionByCode.release(_stmt);
    }
  }

  @Override
  public void removeAllMkQuestion() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllMkQuestion.acquire();
    __db.beginTransaction();
    try {
      // Removes the histories of all users in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllMkQuestion.release(_stmt);
    }
  }

  @Override
  public Single<MKQuestion> getPractiseHistory(final int mode, final String userId,
      final String chapterCode) {
    // Sorting by id descending with limit 1 picks the most recent history, completed or not. For
    // example, ids 1 and 2 open and id 3 completed give 3.
    final String _sql = "select * from MKQuestion where studyType=? and userId=? and typeCode=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, mode);
    _statement.bindString(2, userId);
    _statement.bindString(3, chapterCode);
    return querySingle(_statement);
  }

  /**
   * For example, ids 1 and 2 open and id 3 completed give 2. If no open row matches, querySingle
   * fails with EmptyResultSetException.
   */
  @Override
  public Single<MKQuestion> getUncompletedPractiseHistory(final int mode, final String chapterCode,
      final String userId) {
    // The SQL names userId before chapterCode, so they are bound in that order.
    final String _sql = "select * from MKQuestion where studyType=? and userId=? and typeCode=? and completed=0 order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, mode);
    _statement.bindString(2, userId);
    _statement.bindString(3, chapterCode);
    return querySingle(_statement);
  }

  @Override
  public Flowable<List<MKQuestion>> getUncompletedPractiseHistoryList(final int mode,
      final String chapterCode, final String userId) {
    // There is no ORDER BY, so SQLite decides the row order. The Flowable emits a fresh list after
    // each change to MKQuestion.
    final String _sql = "select * from MKQuestion where studyType=? and userId=? and typeCode=? and completed=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, mode);
    _statement.bindString(2, userId);
    _statement.bindString(3, chapterCode);
    return queryList(_statement);
  }

  @Override
  public Flowable<List<MKQuestion>> getPractiseCompleteHistoryList(final String userId,
      final String chapterCode) {
    // There is no studyType filter, so completed histories of every mode for the chapter are
    // listed.
    final String _sql = "select * from MKQuestion where userId=? and typeCode=? and completed=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, userId);
    _statement.bindString(2, chapterCode);
    return queryList(_statement);
  }

  @Override
  public Flowable<List<MKQuestion>> getPractiseHistoryList(final String userId,
      final String typeCode, final int completed) {
    // (? || '%') turns typeCode into a prefix pattern, so "01" also matches "0102".
    final String _sql = "select * from MKQuestion where userId=? and typeCode like (? || '%') and completed=? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, userId);
    _statement.bindString(2, typeCode);
    _statement.bindLong(3, completed);
    return queryList(_statement);
  }

  @Override
  public Single<MKQuestion> getMkQuestionPractiseHistory(final int id) {
    // The Single fails with EmptyResultSetException when no row has this id.
    final String _sql = "select * from MKQuestion where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return querySingle(_statement);
  }

  private Flowable<List<MKQuestion>> queryList(final RoomSQLiteQuery _statement) {
    // Passing the table name makes RxRoom run the callable again and emit a new list whenever
    // MKQuestion is written through this database.
    return RxRoom.createFlowable(__db, false, new String[]{"MKQuestion"}, new Callable<List<MKQuestion>>() {
      @Override
      public List<MKQuestion> call() throws Exception {
        // Each run reuses the same bound _statement, so it must stay unreleased while the Flowable
        // can still query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized by the row count. An empty result gives an empty list, not an error.
          final List<MKQuestion> _result = new ArrayList<MKQuestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_MKQuestion(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage collected. Releasing it
        // earlier would let the pool rebind it under a live Flowable.
        _statement.release();
      }
    });
  }

  private Single<MKQuestion> querySingle(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<MKQuestion>() {
      @Override
      public MKQuestion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read. An empty cursor becomes EmptyResultSetException carrying
          // the SQL, delivered as the Single's error.
          if(!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return __entityCursorConverter_MKQuestion(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private MKQuestion __entityCursorConverter_MKQuestion(Cursor _cursor) {
    // Column indexes are looked up by name on every call, and queryList makes one call per row. A
    // missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfStudyType = CursorUtil.getColumnIndexOrThrow(_cursor, "studyType");
    final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
    final Integer _tmpId;
    // id and typeCode are nullable in the entity, so NULL stays null. The other three columns are
    // NOT NULL and are read directly.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpTypeCode;
    if (_cursor.isNull(_cursorIndexOfTypeCode)) {
      _tmpTypeCode = null;
    } else {
      _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
    }
    final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
    final int _tmpStudyType = _cursor.getInt(_cursorIndexOfStudyType);
    final int _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
    return new MKQuestion(_tmpId,_tmpTypeCode,_tmpUserId,_tmpStudyType,_tmpCompleted);
  }
}
