/*
 * Room writes for PBRecords, the cumulative per-node answer records; an insert overwrites any row
 * with a clashing key.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.PBRecords

import io.reactivex.rxjava3.core.Completable

@Dao
interface PBRecordsDao {
    /**
     * 生成用户在原子节点的累计答题纪录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun generateGlobalQuestionRecord(globalRecord: PBRecords): Completable

    /**
     * Takes chapterCode first, unlike MKQuestionDao.removeMkQuestionByCode, which takes userId
     * first.
     */
    @Query("delete from PBRecords where userId=:userId and typeCode=:chapterCode")
    fun removePbRecordByCode(chapterCode: String, userId: String)

    /**
     * Synchronous and unfiltered.
     */
    @Query("delete from PBRecords")
    fun removeAllPbRecord()
}
