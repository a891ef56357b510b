package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow

class WeightOriginDataCollector(
    private val progressViewModel: ProgressViewModel,
) {
    /**
     * Emits the weight data of the selected date range, or an empty result when no range is selected.
     */
    suspend fun collect(
        flowCollector: FlowCollector<Any?>,
        filterState: ProgressFilterState,
    ): Unit {
        val dateRange = filterState.dateRange
        // Both a date range and a period are required. If either is null, a single
        // WeightOriginData(null) is emitted and the repository is not queried.
        val weightFlow = if (dateRange != null && filterState.period != null) {
            // asFlow adapts the repository's reactive-streams publisher so emitAll can forward it.
            progressViewModel.progressRepository.getWeightOriginData(dateRange.first, dateRange.second).asFlow()
        } else {
            flowOf(WeightOriginData(null))
        }
        flowCollector.emitAll(weightFlow)
    }
}
