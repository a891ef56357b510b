package com.evdanor.itb.common.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.local.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationTest {

    @Test
    fun version31FileOpensAtVersion35AndKeepsTheUser() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val name = "migration-31.db"
        // A version 31 file: User still has showStreaks / showWaterTracking (added 30→31) and
        // Subscription has no quabetroCare yet (added 33→34).
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { old ->
            SchemaReconcile.version35Statements().forEach { sql ->
                old.execSQL(
                    sql.replace("`isShowStreaks` INTEGER NOT NULL DEFAULT 1", "`showStreaks` INTEGER NOT NULL DEFAULT true")
                        .replace("`isShowWaterTracking` INTEGER NOT NULL DEFAULT 1", "`showWaterTracking` INTEGER NOT NULL DEFAULT true")
                        .replace(", `quabetroCare` TEXT DEFAULT NULL", ""),
                )
            }
            old.execSQL(insertWithZeros(old, "User", "id" to "'u1'", "username" to "'ann'", "showStreaks" to "0"))
            old.execSQL(insertWithZeros(old, "Subscription", "userId" to "'u1'", "pro" to "1"))
            old.version = 31
        }

        val db = DatabaseProvider.build(context, name)
        try {
            val user = db.userDao().findById("u1")!!
            assertEquals("ann", user.username)
            assertFalse(user.isShowStreaks)
            val subscription = db.subscriptionDao().getByUserId("u1").blockingGet()
            assertEquals(true, subscription.isPro)
            assertNull(subscription.quabetroCare)
            assertEquals(35, db.openHelper.readableDatabase.version)
        } finally {
            db.close()
        }
    }

    /** INSERT of the given values, with 0 for every other NOT NULL column that has no default. */
    private fun insertWithZeros(db: SQLiteDatabase, table: String, vararg values: Pair<String, String>): String {
        val row = linkedMapOf(*values)
        db.rawQuery("PRAGMA table_info(`$table`)", null).use { c ->
            while (c.moveToNext()) {
                val column = c.getString(c.getColumnIndexOrThrow("name"))
                val notNull = c.getInt(c.getColumnIndexOrThrow("notnull")) != 0
                if (notNull && c.isNull(c.getColumnIndexOrThrow("dflt_value")) && column !in row) row[column] = "0"
            }
        }
        return "INSERT INTO `$table` (${row.keys.joinToString { "`$it`" }}) VALUES (${row.values.joinToString()})"
    }
}
