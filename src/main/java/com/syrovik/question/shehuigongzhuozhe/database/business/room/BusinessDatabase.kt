/*
 * Declares the Room database over the ListNum, MKQuestion and PBRecords entities at schema version
 * 1. BusinessDatabase_Impl builds its tables and supplies the three DAO getters, and
 * DatabaseHelper opens it as business.db.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.ListNumDao
import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.MKQuestionDao
import com.syrovik.question.shehuigongzhuozhe.database.business.room.dao.PBRecordsDao
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.ListNum
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.MKQuestion
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.PBRecords

/**
 * The business database: chapter counters, practice histories and global answer records.
 */
@Database(entities = [ListNum::class, MKQuestion::class, PBRecords::class], version = 1)
abstract class BusinessDatabase : RoomDatabase() {
    /**
     * BusinessDatabase_Impl returns one shared instance per DAO, built on the first call and
     * reused after that.
     */
    abstract fun listNumDao(): ListNumDao

    abstract fun mkQuestionDao(): MKQuestionDao

    abstract fun pbRecordsDao(): PBRecordsDao
}
