/*
 * Maps each Boolean to a label string fetched from resources, the unselect string for true and
 * done for false, and emits it to the upstream collector.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.R
import kotlinx.coroutines.flow.FlowCollector

class SearchV2LabelEmitter(
    val upstream: FlowCollector<String>,
    val searchViewModel: SearchV2ViewModel
) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        upstream.emit(
            searchViewModel.resourceFetcher.getString(
                if (value) R.string.unselect
                else R.string.done
            )
        )
    }
}
