/*
 * Observes the app lifecycle: each resume may enqueue a one-off SyncHealthWorker run, then
 * launches a coroutine that calls DelayedSyncEnqueuer.enqueue, and each stop cancels those
 * coroutines. They share one scope on the main dispatcher backed by a SupervisorJob, so a failing
 * child does not cancel its siblings or the scope.
 */
package com.evdanor.itb.business.service

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class AppLifecycleObserver(context: Context) : DefaultLifecycleObserver {

    private var healthSyncEnabled = false
    val appContext = context
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun launchSyncCoroutine() {
        // Launch coroutine in the scope
        scope.launch {
            DelayedSyncEnqueuer(this@AppLifecycleObserver).enqueue()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger2.logDebug("LifecycleObserver App Resumed")
        try {
            // The work request is built only while healthSyncEnabled is true; it waits for a
            // connected network and carries a tag by which it can be looked up or cancelled.
            if (healthSyncEnabled) {
                // Trigger the sync on Resume
                val syncWorkerRequest = OneTimeWorkRequestBuilder<SyncHealthWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag("sync-health-service")
                    .build()
                WorkManager.getInstance(appContext)
                    .enqueue(syncWorkerRequest)
            }
        } catch (e: IllegalStateException) {
            Logger2.logException(e)
        }
        // Kept outside the try, so the coroutine launch still happens when WorkManager throws
        // IllegalStateException.
        launchSyncCoroutine()
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger2.logDebug("LifecycleObserver app onStop")
        // Cancel the running coroutines when the app is stopped, keeping the scope usable
        job.cancelChildren()
    }
}
