package com.syrovik.question.shehuigongzhuozhe.network

/**
 * The app's request information, handed to the request utilities when the app starts.
 */
class QuestionBankRequestIno
