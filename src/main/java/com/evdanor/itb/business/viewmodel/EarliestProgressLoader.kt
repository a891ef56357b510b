/*
 * Suspends on the repository's Rx result for the current user's earliest progress and tracker
 * item, and returns null without querying when no user is set.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import kotlinx.coroutines.rx2.await

class EarliestProgressLoader(private val viewModel: ProgressViewModel) {
    suspend fun load(): Pair<Progress?, TrackerItem?>? =
        viewModel.user?.let { user ->
            // The repository yields an android.util.Pair; convert it to a Kotlin pair.
            val pair = viewModel.progressRepository
                .getEarliestProgressAndTrackerItem(user.id)
                .await()
            // A null awaited result throws NullPointerException at the !! operator.
            Pair(pair!!.first, pair.second)
        }
}
