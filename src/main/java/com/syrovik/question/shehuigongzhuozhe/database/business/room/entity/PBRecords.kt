package com.syrovik.question.shehuigongzhuozhe.database.business.room.entity

import androidx.room.Entity

/**
 * A user's global answer record in one chapter; userId and typeCode together are its key.
 */
@Entity(tableName = "PBRecords", primaryKeys = ["userId", "typeCode"])
data class PBRecords(
        var userId: Long = 0,
        //题类编号
        var typeCode: String = ""
)
