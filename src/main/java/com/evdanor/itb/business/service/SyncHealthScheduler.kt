/*
 * Queues the sync-health worker to run once when a network is connected, and lets a coroutine
 * suspend until that tagged work reports back. Both methods use the same tag string, so changing
 * one without the other leaves the wait watching no work.
 */
package com.evdanor.itb.business.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A single thread shared by every completion listener, so callbacks run one at a time.
 */
private val syncListenerExecutor = Executors.newSingleThreadExecutor()

class SyncHealthScheduler(appContext: Context) {
    val context: Context = appContext
    fun enqueueSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val work = OneTimeWorkRequest.Builder(SyncHealthWorker::class.java)
            .setConstraints(constraints)
            .addTag("sync-health-service")
            .build()

        WorkManager.getInstance(context).enqueue(work)
    }

    suspend fun awaitSyncCompletion(): Boolean = suspendCoroutine { cont ->

        WorkManager.getInstance(context)
            .getWorkInfosByTag("sync-health-service")
            .apply {
                try {
                    addListener(
                        WorkRunningStateCallback(this, cont),
                        syncListenerExecutor
                    )
                } catch (_: Exception) {
                    // If the listener cannot be attached, the caller gets false instead of staying
                    // suspended.
                    cont.resume(false)
                }
            }
    }
}
