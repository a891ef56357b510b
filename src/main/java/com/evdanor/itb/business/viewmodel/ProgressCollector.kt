/*
 * Streams weight data into the view model's entries. Each new summary state starts a fresh
 * repository query, and flatMapLatest cancels the query for the previous state.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow

internal class ProgressCollector(
    private val viewModel: ProgressViewModel
) {
    suspend fun collect() {
        // Load weight data for the selected date range.
        val summaryFlow =
            viewModel.summaryState.flatMapLatest {
                val dateRange = it.dateRange
                // Without both a date range and a weight unit, an empty flow is used, so that
                // state emits nothing.
                if (dateRange != null && it.weightUnit != null) {
                    viewModel.progressRepository.getWeightFilledData(
                        dateRange.first,
                        dateRange.second,
                        it.period,
                    ).asFlow()
                } else {
                    flowOf()
                }
            }
        summaryFlow.collect(viewModel.entries)
    }
}
