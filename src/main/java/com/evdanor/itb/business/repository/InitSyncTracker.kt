package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.SyncData
import com.evdanor.itb.common.utils.AppPreferences
import app.db.dao.SyncDataDao
import timber.log.Timber as Logger

import kotlinx.coroutines.flow.MutableStateFlow

class InitSyncTracker(
    private val preferenceUtil: AppPreferences,
    private val syncDataDao: SyncDataDao
) {

    // 0..1
    val syncProgress = MutableStateFlow(0f)
    val syncState = MutableStateFlow(SyncState.COMPLETED)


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

        // Resumes from the last stored record: the next page of the same table if there is one,
        // otherwise the next table; null means nothing is left.
        val lastSyncData = syncDataList.lastOrNull() ?: return null
        val nextPage = SyncData.nextPage(lastSyncData)
        return nextPage ?: SyncData.nextTable(lastSyncData)
    }

    suspend fun checkInitSyncComplete() {
        Logger.e("CheckInitSyncComplete")

        val syncDataList = try {
            syncDataDao.getByUserId(userId2)
        } catch (e: Exception) {
            com.bugsnag.android.Bugsnag.notify(e)
            emptyList()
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

        // Stored first so the next-object lookup and the progress value see this record.
        syncDataDao.insert(syncData)
        checkInitSyncComplete()
        updateInitSyncProgress()
    }
}
