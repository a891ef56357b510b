/*
 * Runs each query it collects through four searches on the view model in order, raising the
 * refreshing flag meanwhile and clearing it in finally.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.exception.ErrorHandler
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryCollector(private val viewModel: SearchV2ViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        search(value)
    }

    suspend fun search(query: String) {
        val viewModel = viewModel
        val isRefreshing = viewModel.isRefreshing
        isRefreshing.value = true
        // The first failing search skips the remaining ones.
        try {
            viewModel.loadSearchResults(query)
            viewModel.searchRestaurants(query)
            viewModel.searchRecipes(query)
            viewModel.searchBrands(query)
        } catch (e: IOException) {
            emitError(e)
        } catch (e: Exception) {
            emitError(e)
        } finally {
            isRefreshing.value = false
        }
    }

    private suspend fun emitError(e: Exception) {
        // A null message from the handler is emitted as an empty string.
        val exception = ErrorHandler.handleException(e)
        viewModel.searchTrigger.emit(exception.errorMessage ?: "")
    }
}
