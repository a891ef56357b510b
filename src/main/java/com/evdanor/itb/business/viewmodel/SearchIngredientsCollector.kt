/*
 * Runs loadResults for each debounced key; collectLatest cancels an unfinished load when a newer
 * key arrives.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.collectLatest

suspend fun SearchIngredientsCollector(viewModel:SearchIngredientsViewModel){

    viewModel.debouncedSearchKey.collectLatest { key ->
        viewModel.loadResults(key)
    }
}
