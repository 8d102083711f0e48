/*
 * Keeps its own requestInfo, apart from CommonNetworkRequestUtils. Call init before reading it.
 */
package com.syrovik.question.shehuigongzhuozhe.network

object NetworkRequestUtils {
    lateinit var requestInfo: QuestionBankRequestIno

    fun init(requestInfo: QuestionBankRequestIno) {
        this.requestInfo = requestInfo
    }
}
