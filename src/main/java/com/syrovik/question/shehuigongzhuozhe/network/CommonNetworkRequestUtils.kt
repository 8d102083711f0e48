/*
 * Holds the request information given to init. Reading it before init throws.
 */
package com.syrovik.question.shehuigongzhuozhe.network

object CommonNetworkRequestUtils {
    lateinit var requestInfo: QuestionBankRequestIno

    fun init(requestInfo: QuestionBankRequestIno) {
        this.requestInfo = requestInfo
    }
}
