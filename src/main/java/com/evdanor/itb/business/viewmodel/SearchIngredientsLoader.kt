/*
 * Reads the view model's current search key and passes it to loadResults.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.CoroutineScope

class SearchIngredientsLoader(
    private val viewModel: SearchIngredientsViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        val searchKey = viewModel.searchKey
        viewModel.loadResults(searchKey)
    }
}
