/*
 * Room entity holding one user's counters for a type code and study mode; id stays null until Room
 * assigns it on insert, and every counter starts at zero.
 */
package com.syrovik.question.shehuigongzhuozhe.database.business.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ListNum")
data class ListNum(
        @PrimaryKey(autoGenerate = true)
        var id: Long? = null,
        //题类编号
        var typeCode: String? = "",
        //背题数
        var readyNum: Int = 0,
        //错题数
        var errorNum: Int = 0,
        // 笔记数
        var noteNum: Int = 0,
        //收藏数
        var collectNum: Int = 0,
        var userId: Long = 0,
        //刷题模式
        var studyType: Int = 0,
        //批改错题数
        var pbErrorNum: Int = 0,
        //节点上级
        var parentIdAll: String = ""
)
