package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.SyncData
import com.evdanor.itb.common.utils.AppPreferences
import app.db.dao.SyncDataDao
import timber.log.Timber as Logger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InitSyncTracker(
    private val preferenceUtil: AppPreferences,
    private val syncDataDao: SyncDataDao
) {

    // 0..1
    val syncProgress = MutableStateFlow(0f)
    val syncState = MutableStateFlow(SyncState.COMPLETED)
    private val lock = Mutex()


    val userId2: String
        get() = preferenceUtil.accessToken

    suspend fun getNextSyncObject(): SyncData? {
        Logger.e("GetNextSyncObject")

        val syncDataList = try {
            syncDataDao.getByUserId(userId2)
        } catch (e: Exception) {
            com.bugsnag.android.Bugsnag.notify(e)
            return null
        }

        // If no SyncData is found
        if (syncDataList.isEmpty()) {
            return SyncData.firstTable(userId2)
        }

        // The tables sync side by side, one SyncInitWorker each (SyncTableConsumer), each page by
        // page from the first: the next object is the first table, in order, with no record yet or
        // short of its last page; null means every table is done.
        for (table in SyncData.InitSyncTables.entries) {
            val data = syncDataList.lastOrNull { it.tableName == table.tableName }
                ?: return SyncData.firstDataForTable(userId2, table.tableName)
            if (data.currentPage < data.lastPage) return data.copy(currentPage = data.currentPage + 1)
        }
        return null
    }

    suspend fun checkInitSyncComplete() {
        Logger.e("CheckInitSyncComplete")

        val syncDataList = try {
            syncDataDao.getByUserId(userId2)
        } catch (e: Exception) {
            com.bugsnag.android.Bugsnag.notify(e)
            return
        }

        val nextOrFirstData = getNextSyncObject()

        // Sync counts as running while records exist and a next object remains, or while the
        // per-user new_devices flag is still set.
        val hasDataToSync = syncDataList.isNotEmpty() && nextOrFirstData != null

        if (syncState.value == SyncState.RUNNING && nextOrFirstData == null) {
            // The flag defaults to true and is cleared only when a running sync finds no next
            // object.
            preferenceUtil.setFlag("${userId2}new_devices", false)
        }

        val newDevices = preferenceUtil.getBoolean("${userId2}new_devices", true)

        syncState.emit(
            if (hasDataToSync || newDevices) {
                SyncState.RUNNING
            } else {
                SyncState.COMPLETED
            }
        )
    }

    suspend fun updateInitSyncProgress() {
        Logger.e("UpdateInitSyncProgress")
        if (syncState.value == SyncState.COMPLETED) {
            syncProgress.emit(1f)
            return
        }

        val syncObject = syncDataDao.getByUserId(userId2).lastOrNull()
        syncProgress.emit(syncObject?.percentProgress ?: 0f)
    }

    suspend fun onObjectSynced(syncData: SyncData) {
        Logger.e("ObjectSynced $syncData")

        // Stored first so the next-object lookup and the progress value see this record; one table's
        // worker at a time, so that no older state is emitted after a newer one.
        lock.withLock {
            syncDataDao.insert(syncData)
            checkInitSyncComplete()
            updateInitSyncProgress()
        }
    }
}
