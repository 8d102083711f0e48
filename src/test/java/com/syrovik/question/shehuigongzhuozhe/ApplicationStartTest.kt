/*
 * Checks what application start leaves behind. The running application and its globalContext are
 * both QuestionBankApplication. The two request utilities hold different request objects.
 * DatabaseHelper's database is open and able to insert a ListNum and list it back.
 */
package com.syrovik.question.shehuigongzhuozhe

import com.syrovik.question.shehuigongzhuozhe.database.business.room.entity.ListNum
import com.syrovik.question.shehuigongzhuozhe.database.question.DatabaseHelper
import com.syrovik.question.shehuigongzhuozhe.network.CommonNetworkRequestUtils
import com.syrovik.question.shehuigongzhuozhe.network.NetworkRequestUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Robolectric creates QuestionBankApplication from the manifest and runs onCreate. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @Test
    fun startOpensTheDatabaseAndSetsUpRequests() {
        assertTrue(RuntimeEnvironment.getApplication() is QuestionBankApplication)
        assertTrue(QuestionBankApplication.globalContext is QuestionBankApplication)
        assertNotSame(CommonNetworkRequestUtils.requestInfo, NetworkRequestUtils.requestInfo)

        val dao = DatabaseHelper.businessDatabase.listNumDao()
        val id = dao.addListNum(ListNum(typeCode = "01", userId = 7)).blockingGet()
        // getListNum takes the study type and then the user as text. The only row listed must
        // equal the inserted one plus its new id.
        assertEquals(listOf(ListNum(id = id, typeCode = "01", userId = 7)), dao.getListNum(0, "7").blockingFirst())
    }
}
