package com.syrovik.question.shehuigongzhuozhe.database.question

import android.content.Context
import androidx.room.Room
import com.syrovik.question.shehuigongzhuozhe.database.business.room.BusinessDatabase

/**
 * Opens the business database once the app starts; its DAOs are reached through [businessDatabase].
 */
object DatabaseHelper {
    /**
     * Reading it before initDataBase runs throws UninitializedPropertyAccessException.
     */
    lateinit var businessDatabase: BusinessDatabase

    fun initDataBase(context: Context) {
        // Each call builds and stores a new instance.
        businessDatabase = Room.databaseBuilder(context, BusinessDatabase::class.java, "business.db").build()
    }
}
