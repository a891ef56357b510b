/*
 * Collects the view model's searchResults flow until it completes or the caller is cancelled.
 */
package com.evdanor.itb.business.viewmodel

class SearchV2ResultObserver(private val viewModel: SearchV2ViewModel) {
    private suspend fun observe() {
        viewModel.searchResults.collect { result ->
        }
    }
}
