/*
 * Room queries over the ListNum table, which keeps per-user, per-study-mode counters (ready,
 * error, note and collection counts) for each type code. Callers read rows as a Flowable list or
 * through one Single lookup, insert and update whole rows, and adjust one counter at a time with
 * SQL increments or decrements. The Parent variants match with LIKE code || '%', so they change
 * every row whose typeCode starts with the given code. For code '01' that means '01', '0102' and
 * '010305' all change, while the non-Parent variants match one exact typeCode.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.ListNum

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The decrement queries subtract one unconditionally, so the SQL itself turns a counter at 0 into
 * -1. getListNum's Flowable emits again after each change to the ListNum table, while the Single
 * and Completable results run once per subscription.
 */
@Dao
interface ListNumDao {
    /**
     * 新增一条记录
     */
    @Insert
    fun addListNum(listNum: ListNum): Single<Long>

    /**
     * 更新ListNum
     */
    @Update
    fun updateListNum(listNum: ListNum): Completable

    /**
     * 根据条件 studyMode userId获取ListNum
     */
    @Query("select * from ListNum where studyType=:studyMode and userId=:userId order by id")
    fun getListNum(studyMode: Int, userId: String): Flowable<List<ListNum>>

    /**
     * 根据条件 chapterCode studyMode userId获取ListNum
     */
    @Query("select * from ListNum where studyType=:studyMode and userId=:userId and typeCode=:chapterCode")
    fun getListNumByChapterCode(chapterCode: String, studyMode: Int, userId: String): Single<ListNum?>

    /**
     * 根据条件 typeCode studyMode userId，更新AtomListNum
     */
    @Query("update ListNum set collectNum=(collectNum + 0) where userId ==:userId and studyType=:studyMode and typeCode=:typeCode")
    fun updateListNumByCode(userId: String, studyMode: Int, typeCode: String): Completable

    /**
     * 点击收藏，更新收藏数
     */
    @Query("update ListNum set collectNum=(collectNum + 1) where typeCode like (:typeCode || '%') and studyType=:studyMode  and userId=:userId")
    fun updateCollectionCountByAddQuestionParent(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 删除题目，更新收藏数
     */
    @Query("update ListNum set collectNum=(collectNum - 1) where typeCode like (:typeCode || '%') and studyType=:studyMode  and userId=:userId")
    fun updateCollectionCountByDeleteQuestionParent(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 删除题目，更新收藏数
     */
    @Query("update ListNum set collectNum=(collectNum - 1) where typeCode=(:listNumId) and userId=:userId")
    fun updateCollectionCountByDeleteQuestion(listNumId: String, userId: String): Completable

    /**
     * 删除题目，更新错题数
     */
    @Query("update ListNum set errorNum=(errorNum - 1) where typeCode like (:typeCode || '%') and studyType=:studyMode  and userId=:userId")
    fun updateMistakeCountByDeleteQuestionParent(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 删除题目，更新错题数
     */
    @Query("update ListNum set errorNum=(errorNum - 1) where typeCode=(:listNumId) and userId=:userId")
    fun updateMistakeCountByDeleteQuestion(listNumId: String, userId: String): Completable

    /**
     * 删除题目，更新笔记数
     */
    @Query("update ListNum set noteNum=(noteNum - 1) where typeCode like (:typeCode || '%') and studyType=:studyMode  and userId=:userId")
    fun updateNoteCountByDeleteQuestionParent(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 删除题目，更新笔记数
     */
    @Query("update ListNum set noteNum=(noteNum - 1) where typeCode=(:listNumId) and userId=:userId")
    fun updateNoteCountByDeleteQuestion(listNumId: String, userId: String): Completable

    /**
     * Unlike the other exact-match decrements, this one also filters on studyType, so only the row
     * for that mode is lowered.
     */
    @Query("update ListNum set readyNum=(readyNum - 1) where typeCode=(:typeCode) and studyType=:studyMode  and userId=:userId")
    fun updateReadyCountByDeleteQuestion(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * Returns nothing, so Room runs it synchronously on the calling thread and, with default
     * database settings, rejects calls made from the main thread.
     */
    @Query("delete from ListNum")
    fun removeAllListNum()
}
