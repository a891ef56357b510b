package com.evdanor.itb.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.lang.reflect.Proxy

/**
 * A migration step that brings every table to the version 35 shape written in
 * [ITrackBitesDBSchemaDelegate.createAllTables]: a missing table is created; a table whose columns
 * differ is rebuilt with the version 35 definition, keeping the rows and every column the two
 * shapes share. Columns renamed on the way (User.showStreaks → isShowStreaks,
 * User.showWaterTracking → isShowWaterTracking) carry their values over; a new column gets its
 * DEFAULT, or 0 / '' when it is NOT NULL without one, or NULL. Tables already in shape are left
 * alone, so running the step twice changes nothing.
 */
class SchemaReconcile(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        val statements = version35Statements()
        for (create in statements.filter { it.startsWith("CREATE TABLE") }) {
            val table = TABLE_NAME.find(create)!!.groupValues[1]
            val old = columns(db, table)
            if (old.isEmpty()) {
                db.execSQL(create)
                continue
            }
            val temp = "${table}_v35"
            db.execSQL("DROP TABLE IF EXISTS `$temp`")
            db.execSQL(create.replaceFirst("`$table`", "`$temp`"))
            val target = columns(db, temp)
            if (target == old) {
                db.execSQL("DROP TABLE `$temp`")
                continue
            }
            val names = target.keys.joinToString(", ") { "`$it`" }
            val values = target.map { (name, column) ->
                val renamedFrom = RENAMED["$table.$name"]
                when {
                    name in old -> "`$name`"
                    renamedFrom != null && renamedFrom in old -> "`$renamedFrom`"
                    column.defaultValue != null -> column.defaultValue
                    column.notNull -> if (column.type.equals("TEXT", true)) "''" else "0"
                    else -> "NULL"
                }
            }.joinToString(", ")
            db.execSQL("INSERT INTO `$temp` ($names) SELECT $values FROM `$table`")
            db.execSQL("DROP TABLE `$table`")
            db.execSQL("ALTER TABLE `$temp` RENAME TO `$table`")
        }
        statements.filter { it.startsWith("CREATE INDEX") }.forEach(db::execSQL)
    }

    private data class Column(val type: String, val notNull: Boolean, val defaultValue: String?)

    private fun columns(db: SupportSQLiteDatabase, table: String): Map<String, Column> {
        val result = LinkedHashMap<String, Column>()
        db.query("PRAGMA table_info(`$table`)").use { cursor ->
            val name = cursor.getColumnIndexOrThrow("name")
            val type = cursor.getColumnIndexOrThrow("type")
            val notNull = cursor.getColumnIndexOrThrow("notnull")
            val default = cursor.getColumnIndexOrThrow("dflt_value")
            while (cursor.moveToNext()) {
                result[cursor.getString(name)] = Column(
                    cursor.getString(type) ?: "",
                    cursor.getInt(notNull) != 0,
                    if (cursor.isNull(default)) null else cursor.getString(default),
                )
            }
        }
        return result
    }

    companion object {
        private val TABLE_NAME = Regex("CREATE TABLE IF NOT EXISTS `([^`]+)`")

        /** "Table.newColumn" to the older column name holding the same value. */
        private val RENAMED = mapOf(
            "User.isShowStreaks" to "showStreaks",
            "User.isShowWaterTracking" to "showWaterTracking",
        )

        /**
         * The CREATE TABLE / CREATE INDEX statements of schema 35, in order, as the schema
         * delegate issues them (recorded through a stand-in connection that only collects SQL).
         */
        @JvmStatic
        fun version35Statements(): List<String> {
            val recorded = ArrayList<String>()
            val recorder = Proxy.newProxyInstance(
                SupportSQLiteDatabase::class.java.classLoader,
                arrayOf(SupportSQLiteDatabase::class.java),
            ) { _, method, args ->
                if (method.name == "execSQL" && args != null && args.isNotEmpty()) {
                    recorded.add(args[0] as String)
                }
                when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            } as SupportSQLiteDatabase
            ITrackBitesDBSchemaDelegate(null).createAllTables(recorder)
            return recorded.filter { !it.contains("room_master_table") }
        }
    }
}
