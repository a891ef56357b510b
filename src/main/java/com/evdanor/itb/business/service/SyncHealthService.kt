/*
 * Runs a health-data sync as a started service and stops itself once sync is finished. Each start
 * command checks the sync state repository: if it reports COMPLETED, a preferences listener is
 * registered and a coroutine on an IO scope (which only logs failures) syncs health data,
 * invalidates the past week's cached summary and requests that week's summary again; otherwise the
 * service stops at once. The listener ends the service when the stored sync status becomes
 * COMPLETED, clearing the shared isSyncRunning flag and posting a UI update event. onDestroy
 * cancels the scope's job, unregisters the listener and clears the flag.
 */
package com.evdanor.itb.business.service

import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import com.evdanor.itb.business.repository.AppRepository
import com.evdanor.itb.business.repository.DataRepository
import com.evdanor.itb.business.repository.SyncStateRepository
import com.evdanor.itb.business.repository.SyncStatus
import com.evdanor.itb.common.db.dao.CacheDao
import com.evdanor.itb.common.db.entities.ZELigueCacheKey
import com.evdanor.itb.common.db.enums.StatType
import com.evdanor.itb.common.event.UpdateUIEvent
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.Constants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean

class SyncHealthService : Service() {

    private val appRepository: AppRepository by inject()
    private val syncStateRepository: SyncStateRepository by inject()
    private val dataRepository: DataRepository by inject()
    private val preferences: AppPreferences by inject()
    private val cacheDao: CacheDao by inject()
    private val eventBus: EventBus by inject()

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others; it is cancelled
     * as a whole in onDestroy.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job + CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    })

    /**
     * Registered only in the COMPLETED branch of onStartCommand and unregistered in onDestroy or
     * the else branch.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        // If sync status changes to COMPLETED, end this service
        if (Constants.PREF_SYNC_STATUS == key && preferences.syncStatus == SyncStatus.COMPLETED) {
            // Cleared before stopping so readers of the companion flag see no sync running even
            // before onDestroy runs.
            isSyncRunning.set(false)
            eventBus.post(UpdateUIEvent())
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any sync or fetch still running from onStartCommand.
        job.cancel("sync service destroyed")
        preferences.unregisterOnSharedPreferenceChangeListener(prefsListener)
        isSyncRunning.set(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Reads the repository's current value, while the listener reads preferences.syncStatus.
        if (syncStateRepository.syncStatus.value == SyncStatus.COMPLETED) {
            preferences.registerOnSharedPreferenceChangeListener(prefsListener)
            scope.launch {
                appRepository.syncHealthDataIfNeeded()
                val today = LocalDate.now()
                // The key covers one week ending today; for example, if today is the 10th,
                // startDate is the 3rd.
                val key = ZELigueCacheKey(
                    params = ZELigueCacheKey.Params(
                        startDate = today.plusWeeks(-1),
                        endDate = today
                    ),
                    consistency = listOf(StatType.SCALED, StatType.UNSCALED)
                )
                val disabledCarbsAllowance = preferences.disableCarbsAllowance
                // Invalidation uses the same range as the fetch below and runs before it.
                cacheDao.invalidate(key, disabledCarbsAllowance)
                dataRepository.getFutureZELigueSummary(today.plusWeeks(-1), today)
            }
        } else {
            preferences.unregisterOnSharedPreferenceChangeListener(prefsListener)
            stopForeground(true)
            stopSelf()
        }
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent, which this method accepts since it never reads it.
        return START_STICKY
    }

    companion object {
        val isSyncRunning = AtomicBoolean(false)
    }
}
