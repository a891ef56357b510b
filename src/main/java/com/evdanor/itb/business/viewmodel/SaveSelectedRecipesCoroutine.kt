/*
 * Saves the recipes by awaiting an Rx call, then clears selections, re-emits the current results
 * tab and reloads recent searches. Failures other than cancellation become a message on
 * searchTrigger.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await

internal class SaveSelectedRecipesCoroutine(
    private val viewModel: SearchV2ViewModel,
    private val selectedRecipes: List<Recipe>,
) {
    suspend operator fun invoke() {
        try {
            viewModel.foodRepository.saveRecipes(selectedRecipes).await()
            // Unlike the food save, selections are cleared only after the save succeeds, so a
            // failed save leaves them in place.
            viewModel.clearSelections()

            // A null resultsTab skips the page emit.
            viewModel.resultsTab?.let { viewModel.pageTrigger.emit(it) }

            viewModel.reloadRecentSearches()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val apiException = ErrorHandler.handleException(e) as ApiException

            viewModel.searchTrigger.emit(apiException.errorMessage.orEmpty())
        }
    }
}
