/*
 * Runs as a background job that stores the tracker items from fitbitRepository.api.syncFitbitOnly
 * as synced, records the returned modified time on the user and saves the user, then calls
 * HealthConnectSyncRepository.syncUser. A missing user gives failure, any exception escaping the
 * steps gives retry, and otherwise success. Fitbit errors are handled inside their own block, so
 * the Health Connect step still runs after them.
 */
package com.evdanor.itb.business.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evdanor.itb.business.repository.FitbitRepository
import com.evdanor.itb.business.repository.HealthConnectSyncRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.AppPreferences
import app.db.dao.TrackerItemDao
import events.SyncErrorEvent
import kotlinx.coroutines.rx2.await
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import domain.UserSource as UserDataSource
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class SyncHealthWorker(appContext: Context, parameters: WorkerParameters) : CoroutineWorker(appContext, parameters), KoinComponent {
    // Injected dependencies
    private val userRepository: UserDataSource by inject()
    private val fitbitRepository: FitbitRepository by inject()
    private val preferences: AppPreferences by inject()
    private val trackerItemRepository: TrackerItemDao by inject()
    private val eventBus: EventBus by inject()

    override suspend fun doWork(): Result {
        try {
            val user = (userRepository as UserRepository).user ?: return Result.failure()
            Logger2.logInfo("Started syncing for user=${user.name}")

            // Sync Fitbit
            if (user.isConnectedFitbit) {
                @Suppress("TooGenericExceptionCaught")
                try {
                    val data = fitbitRepository.api.syncFitbitOnly()
                    for (item in data.trackerItems) {
                        item.isSynced = true
                        trackerItemRepository.insertItemAsync(item)
                    }
                    // modified is in seconds and DateTime takes milliseconds: 90 becomes 90000.
                    user.lastSyncedDateWithFitbit = DateTime(TimeUnit.SECONDS.toMillis(data.modified))
                    (userRepository as UserRepository).saveUser(user).await()
                } catch (e: UnknownHostException) {
                    // Unreachable host and timeout are only logged; these catches must stay ahead
                    // of the generic Exception one, which would otherwise take them.
                    Logger2.logException(e)
                } catch (e: SocketTimeoutException) {
                    Logger2.logException(e)
                } catch (e: Exception) {
                    Logger2.logException(e)
                    // Any other Fitbit failure switches notifications on and posts SyncErrorEvent,
                    // yet neither stops the Health Connect step nor changes the result.
                    preferences.setNotificationsEnabled(true)
                    eventBus.post(SyncErrorEvent)
                }
            }

            // Sync Health Connect
            HealthConnectSyncRepository.syncUser(user)
            Logger2.logInfo("Synced FitBit and Health Connect without errors")
            return Result.success()
        } catch (e: Exception) {
            Logger2.logException(e)
            // Log API error message
            if (e is ApiException) {
                Logger2.logError(e.errorMessage)
            }
            // Retry rather than failure, so WorkManager schedules the job again under its backoff
            // policy.
            return Result.retry()
        }
    }
}
