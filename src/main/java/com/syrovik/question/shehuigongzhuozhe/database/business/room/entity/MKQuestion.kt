package com.syrovik.question.shehuigongzhuozhe.database.business.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One practice history of a user in a chapter and study type; the newest has the highest id.
 */
@Entity(tableName = "MKQuestion")
data class MKQuestion(
        @PrimaryKey(autoGenerate = true)
        var id: Int? = null,
        //题类编号
        var typeCode: String? = "",
        var userId: Long = 0,
        //刷题模式
        var studyType: Int = 0,
        //是否完成：0 未完成，1 已完成
        var completed: Int = 0
)
