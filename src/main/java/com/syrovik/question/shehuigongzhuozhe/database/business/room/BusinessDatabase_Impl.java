/*
 * Implements BusinessDatabase in two parts: table creation and DAO getters. Each getter first
 * reads its volatile field without locking. If the field is null, it checks again under the
 * instance lock, builds the DAO with this database, and returns that object on every later call.
 * createAllTables uses IF NOT EXISTS, so running it against a database that already has the tables
 * changes nothing.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room;

import android.database.sqlite.SQLiteDatabase;

import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.ListNumDao;
import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.ListNumDao_Impl;
import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.MKQuestionDao;
import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.MKQuestionDao_Impl;
import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.PBRecordsDao;
import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.PBRecordsDao_Impl;

/**
 * Room database for {@link BusinessDatabase}: creates its tables and hands out each DAO once.
 */
public final class BusinessDatabase_Impl extends BusinessDatabase {
  /**
   * Stays null until listNumDao first runs. It is volatile so that a thread that sees it non-null
   * also sees the fully built DAO.
   */
  private volatile ListNumDao _listNumDao;

  private volatile MKQuestionDao _mKQuestionDao;

  private volatile PBRecordsDao _pBRecordsDao;

  @Override
  protected void createAllTables(SQLiteDatabase _db) {
    // typeCode may be NULL, but every counter column and parentIdAll are NOT NULL.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `ListNum` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `typeCode` TEXT, `readyNum` INTEGER NOT NULL, `errorNum` INTEGER NOT NULL, `noteNum` INTEGER NOT NULL, `collectNum` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `studyType` INTEGER NOT NULL, `pbErrorNum` INTEGER NOT NULL, `parentIdAll` TEXT NOT NULL)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `MKQuestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `typeCode` TEXT, `userId` INTEGER NOT NULL, `studyType` INTEGER NOT NULL, `completed` INTEGER NOT NULL)");
    // The composite key allows one row per user and chapter, and PBRecordsDao's INSERT OR REPLACE
    // depends on it.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `PBRecords` (`userId` INTEGER NOT NULL, `typeCode` TEXT NOT NULL, PRIMARY KEY(`userId`, `typeCode`))");
  }

  @Override
  public ListNumDao listNumDao() {
    if (_listNumDao != null) {
      return _listNumDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a DAO.
        if(_listNumDao == null) {
          _listNumDao = new ListNumDao_Impl(this);
        }
        return _listNumDao;
      }
    }
  }

  @Override
  public MKQuestionDao mkQuestionDao() {
    if (_mKQuestionDao != null) {
      return _mKQuestionDao;
    } else {
      synchronized(this) {
        if(_mKQuestionDao == null) {
          _mKQuestionDao = new MKQuestionDao_Impl(this);
        }
        return _mKQuestionDao;
      }
    }
  }

  @Override
  public PBRecordsDao pbRecordsDao() {
    if (_pBRecordsDao != null) {
      return _pBRecordsDao;
    } else {
      synchronized(this) {
        if(_pBRecordsDao == null) {
          _pBRecordsDao = new PBRecordsDao_Impl(this);
        }
        return _pBRecordsDao;
      }
    }
  }
}
