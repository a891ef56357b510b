/*
 * Runs the user flow into the activity progress fragment while the owner's lifecycle is at least
 * minActiveState, restarting collection each time that state returns.
 */
package com.evdanor.itb.business.ui.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.flow.Flow

class ActivityProgressLaunchCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<User>,
    private val activityFragment: ProgressActivityFragment
) {
    /**
     * Suspends until the owner is destroyed, so callers must launch it in a coroutine.
     */
    suspend fun launchAndCollect() = owner.repeatOnLifecycle(minActiveState) {
        flow.collect(ActivityUserCollector(this, activityFragment))
    }
}
