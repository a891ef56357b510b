package com.evdanor.itb.business.repository

import android.app.Application
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.SyncData
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import kotlinx.coroutines.runBlocking
import notification.ApplicationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitSyncTrackerTest {

    @Test
    fun firstSyncOfANewDeviceRunsTableByTableUntilTheLastOne() = runBlocking {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val prefs = ChecklistPrefsHolder.defaultInstance
        prefs.removeKey("u1")
        val tracker = InitSyncTracker(prefs, DbHolder.db.syncDataDao())

        // A new device syncs from the first table, page by page, then the next table.
        tracker.checkInitSyncComplete()
        assertEquals(SyncState.RUNNING, tracker.syncState.value)
        assertEquals("food", tracker.getNextSyncObject()!!.tableName)
        tracker.onObjectSynced(SyncData("u1", "food", 1, 3, 0))
        assertEquals(3, tracker.getNextSyncObject()!!.currentPage)
        tracker.onObjectSynced(SyncData("u1", "recipe", 1, 1, 0))
        assertEquals("savedRecipe", tracker.getNextSyncObject()!!.tableName)
        assertEquals(SyncState.RUNNING, tracker.syncState.value)

        // After the last table nothing is left and the sync counts as complete.
        tracker.onObjectSynced(SyncData("u1", "globalAction", 1, 1, 0))
        assertNull(tracker.getNextSyncObject())
        assertEquals(SyncState.COMPLETED, tracker.syncState.value)
        assertEquals(1f, tracker.syncProgress.value)
    }
}
