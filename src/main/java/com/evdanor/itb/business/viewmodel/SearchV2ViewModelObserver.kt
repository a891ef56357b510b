/*
 * Clears the selected search results on each value of the isSearching flow after p_2;
 * collectLatest cancels an unfinished clear when a newer value arrives.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.p_2
import kotlinx.coroutines.flow.collectLatest

class SearchV2ViewModelObserver(private val viewModel: SearchV2ViewModel) {
    suspend fun run() {
        (p_2(viewModel.isSearching, 15) as Flow<Boolean>).collectLatest(ClearSearchResults(viewModel)::invoke)
    }
}
