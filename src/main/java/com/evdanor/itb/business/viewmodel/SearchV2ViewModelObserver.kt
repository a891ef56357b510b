package com.evdanor.itb.business.viewmodel

import coil.compose.SwitchingFlow
import kotlinx.coroutines.flow.collectLatest

class SearchV2ViewModelObserver(private val viewModel: SearchV2ViewModel) {
    suspend fun run() {
        // collectLatest cancels a clear still running when a new value arrives.
        SwitchingFlow(viewModel.isSearching, 15).collectLatest(ClearSearchResults(viewModel)::invoke)
    }
}
