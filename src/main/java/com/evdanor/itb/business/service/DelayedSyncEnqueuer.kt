/*
 * Waits ten minutes, enqueues a one-time SyncHealthWorker request that needs a connected network
 * and carries the "sync-health-service" tag, then calls observer.launchSyncCoroutine(). A
 * cancellation during the wait is rethrown. Any other IllegalStateException is logged, and
 * launchSyncCoroutine() still runs.
 */
package com.evdanor.itb.business.service

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class DelayedSyncEnqueuer(private val observer: AppLifecycleObserver) {
    suspend fun enqueue() {
        return try {
            delay(TimeUnit.MINUTES.toMillis(10))
            val workerRequest = OneTimeWorkRequestBuilder<SyncHealthWorker>()
                .setConstraints(Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build())
                .addTag("sync-health-service")
                .build()
            // A null appContext throws NullPointerException here, which neither catch clause
            // handles, so it propagates to the caller.
            WorkManager.getInstance(observer.appContext!!).enqueue(workerRequest)
            observer.launchSyncCoroutine()
        } catch (e: CancellationException) {
            // A cancellation is an IllegalStateException too: the app went to the background, so
            // the chain ends here, and onResume starts it again.
            throw e
        } catch (e: IllegalStateException) {
            // Only non-cancellation IllegalStateExceptions reach this catch, because the branch
            // above takes cancellations first.
            Logger2.logException(e)
            observer.launchSyncCoroutine()
        }
    }
}
