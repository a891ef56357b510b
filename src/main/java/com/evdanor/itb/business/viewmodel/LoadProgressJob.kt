/*
 * Follows the view model's summary state and, when a state has a date range and weight unit,
 * streams that range's weight records. Because both stages use transformLatest, a new upstream
 * value cancels the block still running from the previous one. Each record restarts a collection
 * of periodState through a chain of collectors whose output feeds weightProgressState. UserFetcher
 * syncs a user's weight and suspends until the Rx result yields the user.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await

class LoadProgressJob(
    private val viewModel: ProgressViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        val summaryStateFlow = viewModel.summaryState
        summaryStateFlow.transformLatest { state ->
            val dateRange = state.dateRange
            // Without a date range and a unit there is nothing to load
            val weightFlow = if (dateRange != null && state.weightUnit != null) {
                io.reactivex.internal.operators.flowable.q_2(
                    viewModel.progressRepository.getWeightRecords(
                        dateRange.first, dateRange.second
                    ),
                    androidx.media3.extractor.mp3.a_2(5),
                    2
                ).asFlow()
            } else {
                // An empty flow emits nothing, so the second stage is not restarted for this
                // state.
                flow { }
            }
            // Each emitted record restarts the periodState collection below, and the record's
            // value itself is ignored.
            emitAll(weightFlow)
        }.transformLatest { _ ->
            this@LoadProgressJob.viewModel.periodState.collect(
                NonNullUserCollector(
                    ProgressUserEmitter(
                        WeightProgressCollector(this),
                        this@LoadProgressJob.viewModel
                    )
                )
            )
        }.collect(viewModel.weightProgressState)
    }

    class UserFetcher(
        private val viewModel: ProgressViewModel,
        private val user: User
    ) {
        suspend operator fun CoroutineScope.invoke(): User {
            val single = viewModel.userRepository.syncWeight(user)
            // Suspends until the Single succeeds, and throws its error if it fails.
            return single.await()
        }
    }
}
