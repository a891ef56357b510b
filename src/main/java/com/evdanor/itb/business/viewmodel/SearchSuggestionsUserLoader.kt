/*
 * Loads the repository's current user into model.currentUser by blocking; any exception is logged
 * and leaves the field unchanged.
 */
package com.evdanor.itb.business.viewmodel

import logging.Logger2

internal class SearchSuggestionsUserLoader(@JvmField val model: SearchSuggestionsProdViewModel) {
    suspend fun invokeSuspend() {
        try {
            model.currentUser = model.userRepository.currentUser.blockingGet()
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }
}
