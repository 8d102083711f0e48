/*
 * Adds four global records, one of them a duplicate. It then removes one by chapter and user, and
 * finally removes all, reading the table after each step.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.dao

import androidx.room.RoomSQLiteQuery
import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.PBRecords
import com.syrovik.question.shehuigongzhuozhe.database.question.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PBRecordsDaoTest {
    private val db get() = DatabaseHelper.businessDatabase

    private fun stored(): List<PBRecords> =
            db.query(RoomSQLiteQuery.acquire("select userId, typeCode from PBRecords order by userId, typeCode", 0)).use {
                generateSequence { if (it.moveToNext()) PBRecords(it.getLong(0), it.getString(1)) else null }.toList()
            }

    @Test
    fun generatesAndRemovesGlobalRecords() {
        val dao = db.pbRecordsDao()
        for (record in listOf(PBRecords(7, "01"), PBRecords(7, "02"), PBRecords(8, "01"), PBRecords(7, "01"))) {
            dao.generateGlobalQuestionRecord(record).blockingAwait()
        }
        // The repeated (7, "01") replaced the first one, leaving three rows.
        assertEquals(listOf(PBRecords(7, "01"), PBRecords(7, "02"), PBRecords(8, "01")), stored())

        // Chapter first, then user, so only (7, "01") is removed.
        dao.removePbRecordByCode("01", "7")
        assertEquals(listOf(PBRecords(7, "02"), PBRecords(8, "01")), stored())

        dao.removeAllPbRecord()
        assertEquals(emptyList<PBRecords>(), stored())
    }
}
