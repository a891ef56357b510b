/*
 * Saves the given tracker items with the selected recipes, waits for the returned Rx Completable,
 * then clears selections and re-emits the results tab if one is set. Any failure other than
 * cancellation is converted by ErrorHandler and its message is emitted on the search trigger.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException

class SaveSelectedRecipesFunction(
    private val viewModel: SearchV2ViewModel,
    private val trackerItems: List<TrackerItem>,
    private val selectedRecipes: List<Recipe>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val completable = viewModel.foodRepository.saveTrackerItemsAndRecipes(
                trackerItems,
                selectedRecipes
            )
            // Suspends until the save completes; an error from the Completable is thrown here and
            // handled in the catch block.
            completable.await()
            viewModel.clearSelections()
            val tab = viewModel.resultsTab
            if (tab != null) {
                viewModel.pageTrigger.emit(tab)
            }
        } catch (exception: Exception) {
            // Rethrown so cancelling the coroutine is not turned into an error message.
            if (exception is CancellationException) {
                throw exception
            }
            val handleException = ErrorHandler.handleException(exception) as ApiException
            val errorMessage = handleException.errorMessage ?: ""
            viewModel.searchTrigger.emit(errorMessage)
        }
    }
}
