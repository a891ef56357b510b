/*
 * Fetches the pages of one sync table in batches and saves each page as it arrives. run launches
 * one PageFetchTask per page of the current range, waits for the whole batch, then moves the range
 * forward by numberOfPages until it passes totalPages. Each task records its page number and the
 * current time on a copy of syncData before handing it to the worker.
 */
package com.evdanor.itb.business.service

import com.evdanor.itb.common.db.entities.SyncData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.time.LocalDateTime
import java.util.TimeZone

class PageSyncLoop(
    private var range: IntRange,
    private val totalPages: Int,
    private val numberOfPages: Int,
    private val worker: SyncInitWorker,
    private val syncData: SyncData,
    private val userId: String,
) {
    /**
     * Pages of one batch run concurrently, so saveSyncPage calls finish in completion order, not
     * page order.
     */
    private class PageFetchTask(
        private val worker: SyncInitWorker,
        private val syncData: SyncData,
        private val page: Int,
        private val userId: String,
    ) {
        suspend fun run() {
            val response = worker.syncRepo.syncTablePage(syncData.tableName, page, userId)
            // The timestamp is the current time in epoch milliseconds, worked out through the
            // default time zone.
            val nextData = syncData.copy(
                currentPage = page,
                lastSyncTimestamp = LocalDateTime.now()
                    .atZone(TimeZone.getDefault().toZoneId())
                    .toInstant()
                    .toEpochMilli()
            )
            worker.saveSyncPage(nextData, response)
        }
    }
    suspend fun run(scope: CoroutineScope) {
        // The loop stops once a batch starts past totalPages.
        while (range.first <= totalPages) {
            // Every page in the range gets its own coroutine in the caller's scope.
            val tasks = range.map { page ->
                scope.async {
                    PageFetchTask(worker, syncData, page, userId)
                        .run()
                }
            }
            // awaitAll rethrows the first failure, so no later batch starts after a failed page.
            tasks.awaitAll()
            // The next batch begins after this batch's last page and is capped at totalPages, e.g.
            // 1..3 with numberOfPages 3 and totalPages 5 gives 4..5.
            range = (range.last + 1) until minOf(range.last + 1 + numberOfPages, totalPages + 1)
        }
    }
}
