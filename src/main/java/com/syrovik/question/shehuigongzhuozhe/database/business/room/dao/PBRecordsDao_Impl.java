/*
 * Writes and deletes PBRecords rows through the given RoomDatabase. generateGlobalQuestionRecord
 * returns a Completable that inserts inside a transaction when subscribed. The two removal methods
 * run their shared statements at once on the calling thread, each in its own transaction, and
 * return the statement to its pool in finally.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.PBRecords;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.Callable;

/**
 * Room DAO for the `PBRecords` table of global answer records, keyed by userId and typeCode.
 */
public final class PBRecordsDao_Impl implements PBRecordsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PBRecords> __insertionAdapterOfPBRecords;

  private final SharedSQLiteStatement __preparedStmtOfRemovePbRecordByCode;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllPbRecord;

  public PBRecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPBRecords = new EntityInsertionAdapter<PBRecords>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a stored record with the same key before inserting this one.
        return "INSERT OR REPLACE INTO `PBRecords` (`userId`,`typeCode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PBRecords value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindString(2, value.getTypeCode());
      }
    };
    this.__preparedStmtOfRemovePbRecordByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PBRecords where userId=? and typeCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllPbRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PBRecords";
        return _query;
      }
    };
  }

  /**
   * Adding (7, "01") twice leaves a single row for that pair, and rows of other users or chapters
   * are untouched.
   */
  @Override
  public Completable generateGlobalQuestionRecord(final PBRecords globalRecord) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPBRecords.insert(globalRecord);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Takes the chapter first and the user second, the reverse of
   * MKQuestionDao.removeMkQuestionByCode, so swapped arguments delete a different pair.
   */
  @Override
  public void removePbRecordByCode(final String chapterCode, final String userId) {
    // Throws if called inside a suspending transaction. The delete itself finishes before the
    // method returns.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePbRecordByCode.acquire();
    // The SQL names userId before chapterCode, so they are bound in that order.
    _stmt.bindString(1, userId);
    _stmt.bindString(2, chapterCode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back first, and then the statement goes back to its pool
      // even if the delete threw.
      __db.endTransaction();
      __preparedStmtOfRemovePbRecordByCode.release(_stmt);
    }
  }

  @Override
  public void removeAllPbRecord() {
    // Deletes every user's records in one statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllPbRecord.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllPbRecord.release(_stmt);
    }
  }
}
