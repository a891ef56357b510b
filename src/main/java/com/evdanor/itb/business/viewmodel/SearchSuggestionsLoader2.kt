/*
 * Copies each user emitted by the repository's user flow into the view model's currentUser for as
 * long as collection runs.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.collectLatest

class SearchSuggestionsLoader2(private val viewModel: SearchSuggestionsProdViewModel) {
    suspend fun load() {
        viewModel.userRepository.userFlow.collectLatest {
            viewModel.currentUser = it
        }
    }
}
