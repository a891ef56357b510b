/*
 * A WorkManager coroutine worker that syncs one table, named by the "tableName" input, for the
 * current user. It fetches the first page, then fetches the remaining pages in batches of up to
 * 16. Each response goes through saveSyncPage into InitSyncTracker, and finally the user's
 * lastSyncedDate is stamped. Koin dependencies come from the global container, and any exception
 * during the sync makes WorkManager retry.
 */
package com.evdanor.itb.business.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.SyncData
import com.evdanor.itb.common.entities.SyncResponse
import timber.log.Timber as Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.rx2.await
import java.time.LocalDateTime
import java.util.TimeZone
import kotlin.math.min

class SyncInitWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters), KoinComponent {
    private val syncDataRepoLazy = inject<InitSyncTracker>()
    private val syncRepoLazy = inject<UserRepository>()

    val syncRepo get() = syncRepoLazy.value

    override suspend fun doWork(): Result {
        // A missing table name ends as success with no work done, while a missing user ends as
        // failure.
        val table = inputData.getString("tableName") ?: return Result.success()
        val userId = syncRepo.user?.id ?: return Result.failure()
        try {
            val dataToSync = SyncData.firstDataForTable(userId, table)
            // load the first page
            val response = syncRepo.syncTablePage(dataToSync.tableName, dataToSync.currentPage, userId)
            saveSyncPage(dataToSync, response)
            // exit if no more pages
            if (response.totalPage <= 1) {
                return Result.success()
            }
           var pageRange = 2 .. response.totalPage.coerceAtMost(16)
            // Only when totalPage is 2. This branch stamps lastSyncTimestamp with the current
            // epoch millis, while the batch branch keeps dataToSync's timestamp.
            if (pageRange.first == pageRange.last) {
                val page = syncRepo.syncTablePage(dataToSync.tableName, pageRange.first, userId)
                val newSyncData = dataToSync.copy(
                    currentPage = pageRange.first,
                    lastSyncTimestamp = LocalDateTime.now().atZone(TimeZone.getDefault().toZoneId()).toInstant().toEpochMilli()
                )
                saveSyncPage(newSyncData, page)
            } else withContext(Dispatchers.IO) {
                // sync the remaining pages in batches of 16
                while (!pageRange.isEmpty()) {
                    for (page in pageRange) {
                        val pageResponse = syncRepo.syncTablePage(dataToSync.tableName, page, userId)
                        saveSyncPage(dataToSync.copy(currentPage = page), pageResponse)
                    }
                    // For example, with totalPage 40 the batches are 2..16, 17..32 and 33..40. The
                    // next range, 41..40, is empty and ends the loop.
                    pageRange = pageRange.last + 1..min(pageRange.last + 16, response.totalPage)
                }
            }
            // If the user is gone by now, the stamp and update are skipped, but the result is
            // still success.
            syncRepo.user?.apply {
                lastSyncedDate = DateTime.now()
                syncRepo.updateUser(this).await()
            }
        } catch (e: Exception) {
            Logger2.e(e)
            // A retry reruns the whole of doWork, starting again from page 1.
            return Result.retry()
        }

        return Result.success()
    }

    suspend fun saveSyncPage(data: SyncData, response: SyncResponse) = with(syncDataRepoLazy.value){
        // use previous data if response totalPage is 0
        val totalPage =
            if (response.totalPage == 0) data.lastPage else response.totalPage

        // Copies data but replaces lastPage with the resolved totalPage. For example, a response
        // totalPage of 0 keeps data.lastPage.
        val newSyncPage = SyncData(
            userId = data.userId,
            tableName = data.tableName,
            currentPage = data.currentPage,
            lastPage = totalPage,
            lastSyncTimestamp = data.lastSyncTimestamp
        )
        onObjectSynced(newSyncPage)
    }

    /**
     * Injections resolve from the app-wide (global) Koin instance.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
