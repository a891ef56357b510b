/*
 * Saves the selected recipes through the model's repository, then clears selections, re-emits the
 * results tab if one is set and reloads recent searches; any other failure is sent to the search
 * trigger as a message.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await

class AddRecipesToSearchTask(
    private val model: SearchV2ViewModel,
    private val selectedRecipes: List<Recipe>,
    private val isFavorite: Boolean
) {
    suspend fun run() {
        try {
            model.foodRepository.addRecipes(selectedRecipes, isFavorite).await()
            model.clearSelections()
            model.resultsTab?.let { model.pageTrigger.emit(it) }
            model.reloadRecentSearches()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of reporting it as an error.
            if (e is CancellationException) throw e
            val errorMessage = (ErrorHandler.handleException(e) as ApiException).errorMessage
            model.searchTrigger.emit(errorMessage ?: "")
        } finally {
            model.isFetchingRecipes.set(false)
            // The brands loading flag is cleared only once food fetching has also finished.
            if (!model.isFetchingFoods.get()) {
                model.isLoadingBrands.value = false
            }
        }
    }
}
