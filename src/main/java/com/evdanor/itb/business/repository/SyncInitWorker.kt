/*
 * Runs a sync of the current user in the background through WorkManager, starting only when a
 * network connection is available. enqueueSync schedules one request. createWork then reads a
 * per-user first-sync flag from prefs and chooses between a full sync of the listed tables and a
 * sync of the user alone. Any error in either path becomes a failed result.
 */
package com.evdanor.itb.business.repository

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.PrefsManager
import com.evdanor.itb.common.utils.RxUtil
import io.reactivex.Single
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.inject

class SyncInitWorker(context: Context, params: WorkerParameters) : RxWorker(context, params),
    KoinComponent {
    companion object {
        fun enqueueSync(context: Context) {
            val syncRequest: WorkRequest = OneTimeWorkRequest.Builder(SyncInitWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            WorkManager.getInstance(context).enqueue(syncRequest)
        }
    }

    private val prefs: PrefsManager by inject()
    private val userRepository: UserRepository by inject()

    /**
     * The full sync takes these table names, in this order, when it is the user's first sync.
     */
    private val syncTables = listOf(
        "recipe",
        "savedRecipe",
        "favoriteRecipe",
        "check",
        "globalAction",
        "activity",
        "progress",
        "food",
        "trackerItem"
    )

    /**
     * Waits for the last emission of the full sync, and an empty stream counts as an error. It
     * then clears the first-sync flag, sets lastSyncedDate and saves the user, so later runs take
     * the user-only path.
     */
    private fun syncInitialUser(user: User): Single<User> {
        return userRepository.syncInitUser(syncTables, user)
            .lastOrError()
            .flatMap {
                prefs.putBoolean(user.id + "new_devices", false)
                user.lastSyncedDate = DateTime.now()
                userRepository.saveUser(user)
            }
            .compose(RxUtil.single_io_main())
    }

    private fun syncUserOnly(user: User): Single<User> {
        return userRepository
            .syncUserWith(user)
            .lastOrError()
            .compose(RxUtil.single_io_main())
            .map { _ -> user }
    }

    override fun createWork(): Single<Result> {
        val user = userRepository.currentUser
        // When there is no current user, the work is retried rather than failed, so it can still
        // run once a user exists.
        return if (user != null) {
            val isFirstSync =
                prefs.getBoolean(user.id + "new_devices", true)
            val observableUser = if (isFirstSync) syncInitialUser(user) else syncUserOnly(user)
            observableUser
                .map { Result.success() }
                .onErrorReturn { Result.failure() }
        } else Single.just(Result.retry())
    }
}
