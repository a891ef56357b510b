package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.BrandSummary
import kotlinx.coroutines.flow.FlowCollector

class BrandSummaryMapper(val downstream: FlowCollector<SearchResult>) : FlowCollector<BrandSummary?> {
    override suspend fun emit(value: BrandSummary?) {
        // A null summary still emits a SearchResult, with null brands.
        downstream.emit(SearchResult(brands = value))
    }
}
