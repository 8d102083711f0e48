/*
 * Exercises MKQuestionDao with seven histories added before each test, each later one getting a
 * higher id. User 7 in study type 0 has two open histories and one completed history for chapter
 * "01". User 7 also has completed histories in study type 1, in chapter "0102" and in chapter
 * "02". User 8 has one open history. The rising ids let the tests tell which row is newest.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.dao

import androidx.room.rxjava3.EmptyResultSetException
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.MKQuestion
import com.syrovik.question.shehuigongzhuozhe.database.question.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MKQuestionDaoTest {
    private val dao get() = DatabaseHelper.businessDatabase.mkQuestionDao()

    private lateinit var open1: MKQuestion
    private lateinit var open2: MKQuestion
    private lateinit var done: MKQuestion
    private lateinit var otherMode: MKQuestion
    private lateinit var child: MKQuestion
    private lateinit var chapter2: MKQuestion
    private lateinit var otherUser: MKQuestion

    private fun add(typeCode: String, studyType: Int, completed: Int, userId: Long = 7): MKQuestion {
        val row = MKQuestion(typeCode = typeCode, userId = userId, studyType = studyType, completed = completed)
        // addPractiseHistory returns the row id as a Long, while MKQuestion.id is an Int.
        row.id = dao.addPractiseHistory(row).blockingGet().toInt()
        return row
    }

    private fun stored() = listOf(open1, open2, done, otherMode, child, chapter2, otherUser)
            .filter { dao.getMkQuestionPractiseHistory(it.id!!).onErrorComplete().blockingGet() != null }

    @Before
    fun addHistory() {
        open1 = add("01", 0, 0)
        open2 = add("01", 0, 0)
        done = add("01", 0, 1)
        otherMode = add("01", 1, 1)
        child = add("0102", 0, 1)
        chapter2 = add("02", 0, 1)
        otherUser = add("01", 0, 0, userId = 8)
    }

    @Test
    fun readsAndUpdatesPractiseHistory() {
        assertEquals(done, dao.getPractiseHistory(0, "7", "01").blockingGet())
        // open1 and open2 both match, and open2 has the higher id.
        assertEquals(open2, dao.getUncompletedPractiseHistory(0, "01", "7").blockingGet())
        dao.getPractiseHistory(0, "7", "03").test().assertError(EmptyResultSetException::class.java)
        dao.getUncompletedPractiseHistory(0, "02", "7").test().assertError(EmptyResultSetException::class.java)

        assertEquals(listOf(done, otherMode), dao.getPractiseCompleteHistoryList("7", "01").blockingFirst())
        // Prefix matching on "01" also picks child "0102", but not chapter2.
        assertEquals(listOf(done, otherMode, child), dao.getPractiseHistoryList("7", "01", 1).blockingFirst())
        assertEquals(child, dao.getMkQuestionPractiseHistory(child.id!!).blockingGet())

        val uncompleted = dao.getUncompletedPractiseHistoryList(0, "01", "7").test()
        dao.updatePractiseHistory(open1.copy(completed = 1)).blockingAwait()
        // There are two emissions: one before the update and one after open1 became completed.
        uncompleted.assertValuesOnly(listOf(open1, open2), listOf(open2))
        assertEquals(open1.copy(completed = 1), dao.getMkQuestionPractiseHistory(open1.id!!).blockingGet())
    }

    @Test
    fun removesPractiseHistory() {
        dao.removeMKQuestion(MKQuestion(id = open1.id)).blockingAwait()
        assertEquals(listOf(open2, done, otherMode, child, chapter2, otherUser), stored())

        // Deletes open2, done and otherMode across both study types. child stays because the
        // chapter code must match exactly.
        dao.removeMkQuestionByCode("7", "01")
        assertEquals(listOf(child, chapter2, otherUser), stored())

        dao.removeAllMkQuestion()
        assertEquals(emptyList<MKQuestion>(), stored())
    }
}
