/*
 * Runs a background Android service that saves the current user and then syncs that user's data
 * page by page through InitSyncTracker. Each onStartCommand registers a SharedPreferences listener
 * and launches that same save-and-sync work. After that, preference changes drive the service:
 * initial-sync completion stops it, and an incomplete or unrequested state calls
 * enqueueBackgroundSync. A user change reruns the save-and-sync work. All runs share one IO scope
 * and one mutex, and onDestroy unregisters the listener and cancels them.
 */
package com.evdanor.itb.business.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.SyncData
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.AppPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import kotlinx.coroutines.rx2.await
import kotlin.math.max
import kotlin.math.roundToInt

class SyncInitService : Service() {
    /**
     * Koin lazy injection: the repository is resolved on the first .value access, not at
     * construction.
     */
    internal val syncRepoLazy = inject<UserRepository>()
    private val syncManagerLazy = inject<InitSyncTracker>()
    private val prefsLazy = inject<AppPreferences>()
    /**
     * Built only on first access, and the same Notification instance is reused after that.
     */
    private val notification by lazy { createNotification() }
    private val job = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed sync coroutine from cancelling the others. The handler
     * logs any uncaught exception instead of letting it crash the process.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job + CoroutineExceptionHandler { _, throwable ->
        Logger2.logException(throwable)
    })
    /**
     * Serializes the save-and-sync runs: a run launched while another holds the lock waits until
     * the first one finishes.
     */
    private val syncMutex = Mutex()
    internal val syncManager get() = syncManagerLazy.value
    internal val prefs get() = prefsLazy.value

    /**
     * SharedPreferences keeps its listeners weakly, so holding this one in a field keeps it
     * registered for the service's lifetime.
     */
    internal val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            AppPreferences.PREFS_INITIAL_SYNC_COMPLETE -> {
                // Once initial sync is complete, the service stops, and the return skips any
                // background-sync enqueue.
                if (prefs.initialSyncComplete) {
                    stopSelf()
                    return@OnSharedPreferenceChangeListener
                }
                if (!prefs.isBackgroundSyncRequested) {
                    enqueueBackgroundSync(this)
                }
            }

            AppPreferences.PREFS_BACKGROUND_SYNC_REQUESTED -> {
                if (!prefs.isBackgroundSyncRequested) {
                    enqueueBackgroundSync(this)
                }
            }

            AppPreferences.PREFS_USER -> {
                scope
                    .launch {
                        // When the repository has no user, the block does nothing and the lock is
                        // released at once.
                        syncMutex.withLock { syncRepoLazy.value.user?.let { syncUserData(saveUser(it)) } }
                    }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
        // Cancels every coroutine in the scope, including a run still waiting for syncMutex.
        job.cancel(CancellationException("sync service destroyed"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        prefs.registerOnSharedPreferenceChangeListener(prefsListener)
        scope.launch {
            syncMutex.withLock { syncRepoLazy.value.user?.let { syncUserData(saveUser(it)) } }
        }
        // With START_STICKY, the system recreates a killed service and calls onStartCommand again,
        // so registration and a fresh sync run happen again.
        return START_STICKY
    }

    companion object {
        internal fun SyncInitService.createNotification() : Notification {
            // Initialize remote views for the sync notification
            // defines layout and values for progress
            val bigContentViews = RemoteViews(packageName, R.layout.layout_big_sync_service)
            // max(-1, 0) evaluates to 0, and the indeterminate flag makes the bar animate without
            // a real value.
            bigContentViews.setProgressBar(R.id.progressBar, 100, max(-1, 0), true)

            val collapsedContentView = RemoteViews(packageName, R.layout.layout_collapsed_sync_service)
            collapsedContentView.setProgressBar(R.id.progressBar, 100, max(-1, 0), true)


            // Builds a sync notification
            return NotificationCompat
                .Builder(
                    this,
                   "com.evdanor.itrackbitesplus.notification_sync",
                )
                .setSmallIcon(R.drawable.vec_quabetro_logo_50)
                .setCustomBigContentView(bigContentViews)
                .setCustomContentView(collapsedContentView)
                .setCustomBigContentView(bigContentViews)
                .setOngoing(true)
                .build()
        }

        @JvmStatic
        suspend fun SyncInitService.saveUser(user: User): User {
            // Suspends until the repository's Rx save finishes, then returns the same user so it
            // can be passed straight to syncUserData.
            syncRepoLazy.value.saveUser(user).await()
            return user
        }

        @JvmStatic
        suspend fun SyncInitService.syncUserData(user: User) {
            val userRepo = syncRepoLazy.value
            // The loop ends only when the tracker returns null. It therefore relies on
            // onObjectSynced advancing the tracker's state, or the same page would be fetched
            // again and again.
            var nextData = syncManager.getNextSyncObject()

            while (nextData != null) {
                val response = userRepo.syncTablePage(nextData.tableName, nextData.currentPage, user.id)
                // Used only for logging. For example, a syncProgress of 0.456 gives 45.6, which
                // rounds to 46.
                val progress = (syncManager.syncProgress.value * 100).roundToInt()
                Logger2.log("Synced ${nextData.tableName}, progress=$progress")
                // use previous data if response totalPage is 0
                val totalPage =
                    if (response.totalPage == 0) nextData.lastPage else response.totalPage

                val data = SyncData(
                    userId = nextData.userId,
                    tableName = nextData.tableName,
                    currentPage = nextData.currentPage,
                    lastPage = totalPage,
                    lastSyncTimestamp = nextData.lastSyncTimestamp
                )
                syncManager.onObjectSynced(data)
                nextData = syncManager.getNextSyncObject()
            }
            user.apply {
                // Reached only if every page synced without throwing. Any exception before this
                // point leaves lastSyncedDate unchanged.
                lastSyncedDate = DateTime.now()
            }
            userRepo.updateUser(user).await()
        }
    }

}
