package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import conversions.asFlow
import kotlinx.coroutines.flow.collectLatest
import streams.waitForFirstData

class SearchSuggestionsLoader2(private val viewModel: SearchSuggestionsProdViewModel) {
    suspend fun load() {
        viewModel.userRepository.userFlow.waitForFirstData().asFlow().collectLatest {
            // Each emission replaces currentUser, and a null value clears it.
            viewModel.currentUser = it as User?
        }
    }
}
