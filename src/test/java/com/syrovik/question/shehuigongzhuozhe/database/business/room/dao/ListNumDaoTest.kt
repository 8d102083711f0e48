/*
 * Exercises ListNumDao against the database opened at application start. Before each test, four
 * rows are added with every counter at 5: chapters "01" and "02" for user 7 in study type 0, "01"
 * for user 8, and "01" for user 7 in study type 1. Each test then checks that a write changed only
 * the rows it should.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.dao

import androidx.room.rxjava3.EmptyResultSetException
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.ListNum
import com.syrovik.question.shehuigongzhuozhe.database.question.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListNumDaoTest {
    /**
     * This is a getter, so each use fetches the DAO from DatabaseHelper's current database.
     */
    private val dao get() = DatabaseHelper.businessDatabase.listNumDao()

    private lateinit var chapter1: ListNum
    private lateinit var chapter2: ListNum
    private lateinit var otherUser: ListNum
    private lateinit var otherMode: ListNum

    private fun add(typeCode: String, userId: Long, studyType: Int): ListNum {
        val row = ListNum(typeCode = typeCode, readyNum = 5, errorNum = 5, noteNum = 5, collectNum = 5,
                userId = userId, studyType = studyType, pbErrorNum = 5)
        // Storing the generated id on the row lets later equality checks against read-back rows
        // hold.
        row.id = dao.addListNum(row).blockingGet()
        return row
    }

    /**
     * When no row matches the chapter, study type and user, the Single fails with
     * EmptyResultSetException, which blockingGet rethrows.
     */
    private fun stored(row: ListNum) =
            dao.getListNumByChapterCode(row.typeCode!!, row.studyType, row.userId.toString()).blockingGet()

    @Before
    fun addRows() {
        chapter1 = add("01", 7, 0)
        chapter2 = add("02", 7, 0)
        otherUser = add("01", 8, 0)
        otherMode = add("01", 7, 1)
    }

    @Test
    fun listsFindsAndUpdatesChapterCounters() {
        val lists = dao.getListNum(0, "7").test()
        lists.assertValuesOnly(listOf(chapter1, chapter2))

        val changed = chapter2.copy(readyNum = 9)
        dao.updateListNum(changed).blockingAwait()
        // The Flowable emits again after the update, so the subscriber holds the list from before
        // the update and the list from after it.
        lists.assertValuesOnly(listOf(chapter1, chapter2), listOf(chapter1, changed))
        assertEquals(changed, stored(chapter2))

        assertEquals(otherMode, stored(otherMode))
        dao.getListNumByChapterCode("03", 0, "7").test().assertError(EmptyResultSetException::class.java)
    }

    @Test
    fun idFormsMoveOnlyTheRowWithThatIdAndUser() {
        val id = chapter1.id.toString()
        dao.updateCollectionCountByDeleteQuestion(id, "7").blockingAwait()
        dao.updateMistakeCountByDeleteQuestion(id, "7").blockingAwait()
        dao.updateNoteCountByDeleteQuestion(id, "7").blockingAwait()
        // No row has chapter1's id together with user 8, so this call changes nothing and noteNum
        // drops only once, from 5 to 4.
        dao.updateNoteCountByDeleteQuestion(id, "8").blockingAwait()

        assertEquals(chapter1.copy(collectNum = 4, errorNum = 4, pbErrorNum = 4, noteNum = 4), stored(chapter1))
        for (row in listOf(chapter2, otherUser, otherMode)) assertEquals(row, stored(row))
    }

    @Test
    fun tripleFormsMoveOnlyTheMatchingRows() {
        dao.updateCollectionCountByAddQuestionParent("01", 0, "7").blockingAwait()
        dao.updateCollectionCountByAddQuestionParent("01", 0, "7").blockingAwait()
        dao.updateCollectionCountByDeleteQuestionParent("01", 0, "7").blockingAwait()
        dao.updateMistakeCountByDeleteQuestionParent("01", 0, "7").blockingAwait()
        dao.updateNoteCountByDeleteQuestionParent("01", 0, "7").blockingAwait()
        // collectNum is 5 + 1 + 1 - 1 = 6. The parent mistake form lowers errorNum to 4 but leaves
        // pbErrorNum at 5, unlike the id form.
        assertEquals(chapter1.copy(collectNum = 6, errorNum = 4, noteNum = 4), stored(chapter1))

        dao.updateReadyCountByDeleteQuestion("02", 0, "7").blockingAwait()
        // The ready reset zeroes readyNum, errorNum and pbErrorNum, while noteNum and collectNum
        // keep 5.
        assertEquals(chapter2.copy(readyNum = 0, errorNum = 0, pbErrorNum = 0), stored(chapter2))
        // The argument order here is user, study type, chapter, unlike the other chapter-based
        // calls.
        dao.updateListNumByCode("8", 0, "01").blockingAwait()
        assertEquals(otherUser.copy(readyNum = 0, errorNum = 0, pbErrorNum = 0), stored(otherUser))
        assertEquals(otherMode, stored(otherMode))
    }

    @Test
    fun removeAllListNumClearsEveryUser() {
        // This is a plain call that deletes at once, for every user and study type.
        dao.removeAllListNum()
        dao.getListNum(0, "7").test().assertValuesOnly(emptyList())
        dao.getListNum(0, "8").test().assertValuesOnly(emptyList())
        dao.getListNum(1, "7").test().assertValuesOnly(emptyList())
    }
}
