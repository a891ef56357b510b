package app.db.dao

import android.app.Application
import androidx.room.RoomSQLiteQuery
import com.bugsnag.android.DbTask
import com.evdanor.itb.common.entities.GroceryListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.local.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroceryDaoTest {

    private fun items(dao: GroceryDao): List<GroceryListItem> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM GroceryListItem WHERE mealPlanId = ?", 1)
        query.bindString(1, "p1")
        @Suppress("UNCHECKED_CAST")
        return (GroceryListItemsCallable(dao, query, 0).call() as List<GroceryListItem>).sortedBy { it.ingredientId }
    }

    @Test
    fun aPlansGroceriesAreSyncedAndKeepTheirCheckedState() {
        val dao = DatabaseProvider.get().groceryDao()
        dao.insertAndUpdate("p1", listOf(
            GroceryListItem("egg", "Eggs", 2.0, null, "Dairy", "p1"),
            GroceryListItem("oat", "Oats", 1.0, "cup", null, "p1"),
        ), emptyList())
        UpdateCheckedCallable(dao as GroceryDao_Impl, true, "p1", "egg").call()

        // An update rewrites the item but keeps its checked state; a stale item is deleted.
        dao.insertAndUpdate("p1", listOf(GroceryListItem("milk", "Milk", null, "l", null, "p1")),
            listOf(GroceryListItem("egg", "Eggs", 6.0, null, "Dairy", "p1")))
        dao.delete("p1", listOf("oat"))
        assertEquals(listOf("egg" to true, "milk" to false), items(dao).map { it.ingredientId to it.isChecked })
        assertEquals(6.0, items(dao)[0].amount)

        // Task 7 unchecks the whole plan.
        DbTask(7, dao, "p1").call()
        assertEquals(listOf(false, false), items(dao).map { it.isChecked })
    }
}
