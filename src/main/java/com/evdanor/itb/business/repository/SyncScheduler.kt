package com.evdanor.itb.business.repository

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.evdanor.itb.business.service.SyncHealthWorker
import com.evdanor.itb.common.job.PriceTestingWorker
import com.evdanor.itb.common.job.SmartSearchWorker

object SyncScheduler {
    /**
     * Replaces any pending one-time sync with a new one that needs a network connection, started
     * together with a health sync, the price test and the Smart Search flag.
     */
    fun scheduleSync(appContext: Context) {
        // Cancelling by tag first keeps repeated calls from stacking queued one-time syncs.
        WorkManager.getInstance(appContext).cancelAllWorkByTag("SyncWorker.OneTime")

        val request = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("SyncWorker.OneTime")
            .build()

        // This request has its own tag, so the cancel above does not remove it.
        val healthRequest = OneTimeWorkRequestBuilder<SyncHealthWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("sync-health-service")
            .build()

        // The requests in the list start together as the chain's first step, not one after the
        // other.
        WorkManager.getInstance(appContext)
            .beginWith(listOf(request, healthRequest))
            .enqueue()
        // The price test (PriceTestingWorker): the server's price group for the upgrade screen, one pending at a time.
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            "Price Testing",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<PriceTestingWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("Price Testing")
                .build()
        )
        // The Smart Search flag (SmartSearchWorker): the server's price variant stored on the user, one pending at a time.
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            "Smart Search",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SmartSearchWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("Smart Search")
                .build()
        )
    }
}
