/*
 * Re-runs the last query for both search results and recipes, and turns any thrown exception into
 * an error message emitted on the search trigger.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.exception.ErrorHandler
import java.io.IOException

class SearchV2ErrorHandler(
    private val viewModel: SearchV2ViewModel
) {
    suspend fun run() {
        try {
            // Recipes are searched only if loading results succeeds, so a failure here skips the
            // recipe search.
            viewModel.loadSearchResults(viewModel.lastQuery)
            viewModel.searchRecipes(viewModel.lastQuery)
        } catch (e: IOException) {
            emitError(e)
        } catch (e: IllegalStateException) {
            emitError(e)
        } catch (e: Exception) {
            emitError(e)
        }
    }

    private suspend fun emitError(e: Exception) {
        val message = ErrorHandler.handleException(e).errorMessage
        viewModel.searchTrigger.emit(message ?: "")
    }
}
