/*
 * Runs once at app start-up: stores the application context in a static field, then initializes
 * the question database and both network helpers, each given its own QuestionBankRequestIno, and
 * registers with the WeChat SDK.
 */
package com.syrovik.question.shehuigongzhuozhe

import android.app.Application
import android.content.Context

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syrovik.question.shehuigongzhuozhe.database.question.DatabaseHelper
import com.syrovik.question.shehuigongzhuozhe.network.CommonNetworkRequestUtils
import com.syrovik.question.shehuigongzhuozhe.network.NetworkRequestUtils
import com.syrovik.question.shehuigongzhuozhe.network.QuestionBankRequestIno

class QuestionBankApplication : Application() {
    companion object {
        lateinit var globalContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so globalContext is ready before the initializers below run; because it is
        // lateinit, reading it before this point throws.
        globalContext = this
        DatabaseHelper.initDataBase(globalContext)
        CommonNetworkRequestUtils.init(QuestionBankRequestIno())
        NetworkRequestUtils.init(QuestionBankRequestIno())
        //微信分享初始化
        val mIwxApi: IWXAPI = WXAPIFactory.createWXAPI(globalContext, null, false)
        mIwxApi.registerApp("YOUR_WECHAT_APP_ID")
    }
}
