/*
 * Sends the current user's unsynced local records to the server in one sync request and applies
 * the reply to the stored user. Control runs in a fixed order: check the sync state, load the
 * user, collect unsynced rows from each DAO, call the API, then save the request packet, the
 * updated user, the sync response and the subscription. Each repository Single is awaited before
 * the next step starts. The result is a WorkManager success or failure, and a SyncEndEvent is
 * posted from the finally block on every exit path.
 */
package com.evdanor.itb.business.repository

import android.text.TextUtils
import androidx.work.ListenableWorker
import com.evdanor.itb.common.db.SyncRepository
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.entities.Feature
import com.evdanor.itb.common.entities.SyncRequest
import com.evdanor.itb.common.eventbus.SyncEndEvent
import com.google.common.base.Joiner
import com.google.common.base.Splitter
import timber.log.Timber as Logger2
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import kotlinx.coroutines.rx2.await

internal suspend fun performSync2(worker: SyncWorker): ListenableWorker.Result {
    try {
        // The early return still passes through finally, so listeners get SyncEndEvent even when
        // no sync was attempted.
        if (worker.progressRepository.syncState.value != SyncState.COMPLETED) {
            return ListenableWorker.Result.failure()
        }

        val singleUser = (worker.trackerRepository.value as UserRepository).currentUser
        val user = singleUser.await()
        if (user == null) {
            return ListenableWorker.Result.failure()
        }

        val userId = user.id
        val request = SyncRequest()
        request.packet = SyncRequest.Packet()
        request.packet.trackerItem = worker.database.trackerItemDao().getUnsyncedItems(userId)
        request.packet.check = worker.database.checkDao().findUnsyncedChecks(userId)
        request.packet.progress = worker.database.progressDao().getUnsyncedProgress(userId)
        request.packet.activity = worker.database.activityDao().getUnsyncedActivities(
            userId,
            FoodSource.CUSTOM
        )
        request.packet.food = worker.database.foodDao().getUnsyncedFoods(userId)
        request.packet.globalAction = worker.database.globalActionDao().getUnsyncedGlobalActions(
            userId
        )
        request.packet.recipe = worker.database.recipeDao().getUnsyncedRecipes(userId)

        // The stored features string is split on commas, so "a,b" becomes Feature("a") and
        // Feature("b"); a null value becomes "", which Guava splits into one empty Feature("").
        request.packet.features = Splitter.on(",").splitToList(user.features ?: "").map { Feature(it ?: "") }
        // The last sync time is sent in whole seconds by integer division, so 1500 ms becomes 1;
        // with no previous sync it is 0.
        request.lastModified = user.lastSyncedDate?.millis?.div(1000) ?: 0

        // Sync with server
        val response = worker.mealPlanApi.api.sync(request)

        // Save data
        SyncRepository.saveRequestPacket(request)
        // With no userInfo in the reply, the local user is updated; otherwise the user object sent
        // back by the server is stored in its place.
        if (response.userInfo == null) {
            // Update last sync time
            user.lastSyncedDate = DateTime(response.modified * 1000)

            // Update fitbit state
            if (!TextUtils.isEmpty(user.fitbitToken)) {
                // This branch only sets the Fitbit flag to true and never clears it.
                user.isConnectedFitbit = true
                user.lastSyncedDateWithFitbit = DateTime.now()
            }

            // Update features
            if (response.features != null) {
                user.features = Joiner.on(",").join(response.features.map { it.name ?: "" })
            }

            // Check allowance
            user.checkAllowanceValue()

            val singleUpdateUser = (worker.trackerRepository.value as UserRepository).updateUser(user)
            singleUpdateUser.await()
        } else {
            // Update last sync time
            response.userInfo.lastSyncedDate = DateTime(response.modified * 1000)

            // Update fitbit state
            response.userInfo.isConnectedFitbit = !TextUtils.isEmpty(
                response.userInfo
                    .fitbitToken
            )
            // Unlike the other branch, this one stamps the Fitbit sync time even when there is no
            // token.
            response.userInfo.lastSyncedDateWithFitbit = DateTime.now()

            // Update features
            if (response.features != null) {
                response.userInfo.features = Joiner.on(",").join(
                    response.features.map { it?.name ?: "" }
                )
            }

            // Check allowance
            response.userInfo.checkAllowanceValue()

            val singleUpdateUser2 = (worker.trackerRepository.value as UserRepository).updateUser(response.userInfo)
            val errorMap = singleUpdateUser2.doOnSuccess(
                FunctionWrapper(
                    RepositoryCallback(worker, 8),
                    12
                )
            )

            // Waiting here ensures the user update and its doOnSuccess callback finish before the
            // sync response is saved.
            errorMap.await()
        }

        // Save sync response
        SyncRepository.saveSyncResponse(request, response, user.id)

        // Save subscription
        val subscription = response.subscription
        // The subscription from the reply is saved whichever branch ran.
        val singleUpdateSubscription = (worker.trackerRepository.value as UserRepository).updateSubscription(subscription)
        singleUpdateSubscription.await()

        return ListenableWorker.Result.success()
    } catch (e: Exception) {
        // Any exception from the DAOs, the API or a repository lands here, is logged with the tag,
        // and reports failure.
        Logger2.e(e, "SyncWorker")
        return ListenableWorker.Result.failure()
    } finally {
        (worker.dataStore.value as EventBus).post(SyncEndEvent)
    }
}
