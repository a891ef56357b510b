/*
 * Keeps three progress screen states in step with the chosen date range. Each value emitted by p_2
 * over the view model's dateRange is cast to DateRangeSelection. Its type and start/end pair are
 * then copied into the summary, chart and measurement states.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.p_2
import kotlinx.coroutines.flow.collectLatest

class ProgressLoader(private val viewModel: ProgressViewModel) {
    suspend fun load() {
        // collectLatest cancels handling of an older range when a newer one arrives, and load
        // suspends while the flow keeps emitting.
        p_2(viewModel.dateRange, 11).collectLatest { value ->
            val next = value as DateRangeSelection
            val start = next.startDate
            val end = next.endDate
            // Each state is replaced with a copy instead of being changed in place, so observers
            // see a new value.
            viewModel.summaryState.value = viewModel.summaryState.value.copy(
                dateRangeType = next.type,
                dateRange = start to end
            )
            viewModel.chartState.value = viewModel.chartState.value.copy(
                dateRangeType = next.type,
                dateRange = start to end
            )
            viewModel.measurementState.value = viewModel.measurementState.value.copy(
                dateRangeType = next.type,
                dateRange = start to end
            )
        }
    }
}
