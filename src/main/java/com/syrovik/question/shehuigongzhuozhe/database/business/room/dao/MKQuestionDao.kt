/*
 * Room queries over MKQuestion, the table of practice-history records, each tied to a user, study
 * mode, type code and a completed flag of 0 or 1. Single lookups take the newest match through
 * order by id desc limit 1. The list queries return Flowables that re-emit when the table changes,
 * and getPractiseHistoryList matches on a typeCode prefix in ascending id order.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The two getUncompleted queries take chapterCode before userId, the reverse of
 * getPractiseHistory; both are Strings, so swapped arguments still compile and query the wrong
 * columns.
 */
@Dao
interface MKQuestionDao {
    /** - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - Practice History - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - ***/
    /**
     * 新增一条练习记录
     */
    @Insert
    fun addPractiseHistory(historyRecord: MKQuestion): Single<Long>

    /**
     * 更新练习记录
     */
    @Update
    fun updatePractiseHistory(historyRecord: MKQuestion): Completable

    /**
     * 根据条件 chapterCode mode userId获取PractiseHistory
     */
    @Query("select * from MKQuestion where studyType=:mode and userId=:userId and typeCode=:chapterCode order by id desc limit 1")
    fun getPractiseHistory(mode: Int, userId: String, chapterCode: String): Single<MKQuestion?>

    /**
     * 根据条件 chapterCode mode userId获取未完成的PractiseHistory
     */
    @Query("select * from MKQuestion where studyType=:mode and userId=:userId and typeCode=:chapterCode and completed=0 order by id desc limit 1")
    fun getUncompletedPractiseHistory(mode: Int, chapterCode: String, userId: String): Single<MKQuestion?>

    /**
     * 根据条件 chapterCode mode userId获取未完成的PractiseHistory
     */
    @Query("select * from MKQuestion where studyType=:mode and userId=:userId and typeCode=:chapterCode and completed=0")
    fun getUncompletedPractiseHistoryList(mode: Int, chapterCode: String, userId: String): Flowable<List<MKQuestion>?>

    /**
     * 根据条件 chapterCode userId获取已经完成的PractiseHistory
     */
    @Query("select * from MKQuestion where userId=:userId and typeCode=:chapterCode and completed=1")
    fun getPractiseCompleteHistoryList(userId: String, chapterCode: String): Flowable<List<MKQuestion>?>

    /**
     * 根据条件 userId typeCode completed获取PractiseHistory
     */
    @Query("select * from MKQuestion where userId=:userId and typeCode like (:typeCode || '%') and completed=:completed order by id")
    fun getPractiseHistoryList(userId: String, typeCode: String, completed: Int): Flowable<List<MKQuestion>?>

    /**
     * 根据 id获取PractiseHistory
     */
    @Query("select * from MKQuestion where id=:id")
    fun getMkQuestionPractiseHistory(id: Int): Single<MKQuestion?>

    /**
     * Deletes the row whose primary key matches the passed entity; its other fields are not
     * compared.
     */
    @Delete
    fun removeMKQuestion(mkQuestion: MKQuestion): Completable

    /**
     * Matches typeCode exactly, whether or not a record is completed, and runs synchronously on
     * the caller's thread.
     */
    @Query("delete from MKQuestion where userId=:userId and typeCode=:chapterCode")
    fun removeMkQuestionByCode(userId: String, chapterCode: String)

    /**
     * Clears every user's history in one synchronous statement.
     */
    @Query("delete from MKQuestion")
    fun removeAllMkQuestion()
}
