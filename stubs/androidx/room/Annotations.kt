// Stands in for Room's annotations (androidx.room), which no registry here serves. They mark
// the entities, DAOs and database for a reader; the _Impl classes are written by hand.
package androidx.room

import kotlin.reflect.KClass

object OnConflictStrategy {
    const val REPLACE = 1
    const val ABORT = 3
}

annotation class Dao

annotation class Insert(val onConflict: Int = OnConflictStrategy.ABORT)

annotation class Update

annotation class Delete

annotation class Query(val value: String)

annotation class Entity(val tableName: String = "", val primaryKeys: Array<String> = [])

annotation class PrimaryKey(val autoGenerate: Boolean = false)

annotation class Database(val entities: Array<KClass<*>>, val version: Int)
