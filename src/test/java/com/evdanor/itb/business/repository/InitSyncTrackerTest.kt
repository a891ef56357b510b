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
    fun firstSyncOfANewDeviceIsCompleteOnceEveryTableReachesItsLastPageInAnyOrder() = runBlocking {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val prefs = ChecklistPrefsHolder.defaultInstance
        prefs.removeKey("u1")
        val tracker = InitSyncTracker(prefs, DbHolder.db.syncDataDao())

        // A new device starts from the first table.
        tracker.checkInitSyncComplete()
        assertEquals(SyncState.RUNNING, tracker.syncState.value)
        assertEquals("food", tracker.getNextSyncObject()!!.tableName)

        // Log-in syncs the tables side by side, each page by page: the last table may finish first.
        tracker.onObjectSynced(SyncData("u1", "globalAction", 1, 1, 0))
        tracker.onObjectSynced(SyncData("u1", "food", 1, 3, 0))
        assertEquals(2, tracker.getNextSyncObject()!!.currentPage)
        assertEquals(SyncState.RUNNING, tracker.syncState.value)
        SyncData.InitSyncTables.entries.drop(1).dropLast(1).forEach {
            tracker.onObjectSynced(SyncData("u1", it.tableName, 1, 1, 0))
        }
        tracker.onObjectSynced(SyncData("u1", "food", 2, 3, 0))
        assertEquals(SyncState.RUNNING, tracker.syncState.value)

        // The last page of the last unfinished table completes the sync.
        tracker.onObjectSynced(SyncData("u1", "food", 3, 3, 0))
        assertNull(tracker.getNextSyncObject())
        assertEquals(SyncState.COMPLETED, tracker.syncState.value)
        assertEquals(1f, tracker.syncProgress.value)
    }
}
