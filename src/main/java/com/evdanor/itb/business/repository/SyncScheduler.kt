package com.evdanor.itb.business.repository

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

object SyncScheduler {
    /**
     * Replaces any pending one-time sync with a new one that needs a network connection. The
     * health sync joins the chain (SyncSchedulerRest.kt) once SyncHealthWorker builds.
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

        // The requests in the list start together as the chain's first step, not one after the
        // other.
        WorkManager.getInstance(appContext)
            .beginWith(listOf(request))
            .enqueue()
    }
}
