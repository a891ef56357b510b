/*
 * Base view model for the recipe detail screen, holding one MutableStateFlow of
 * RecipeDetailViewState. uiState and the four alias getters return that flow unless uiState is
 * overridden. updateUiState, setServing and setDate replace its value with a modified copy.
 * Subclasses supply update, delete, cost, rating and performAction.
 */
package com.quabetro.search.recipedetail

import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.entities.ServingInfo
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class RecipeDetailViewModel : ViewModel() {
    open var flow: RecipeDetailFlow? = null

    val mutableUiState = MutableStateFlow(RecipeDetailViewState())
    open val uiState: StateFlow<RecipeDetailViewState> = mutableUiState

    /** The names the screen's parts read and write the same state by. */
    val state get() = mutableUiState
    val stateFlow get() = mutableUiState
    val viewState get() = mutableUiState
    val mutableViewState get() = mutableUiState

    abstract suspend fun performAction()

    fun updateUiState(update: RecipeDetailViewState.() -> RecipeDetailViewState) {
        // The lambda gets the current state as receiver and returns its replacement, e.g.
        // updateUiState { copy(trackServingInfo = info) }.
        mutableUiState.value = mutableUiState.value.update()
    }

    abstract suspend fun updateRecipe()

    abstract suspend fun deleteRecipe()

    abstract fun getCost(servingInfo: ServingInfo): Double

    open fun setServing(servingInfo: ServingInfo) {
        mutableUiState.value = mutableUiState.value.copy(trackServingInfo = servingInfo)
    }

    open fun setDate(date: LocalDate) {
        // Stores the date as a LocalDateTime at midnight of that day.
        mutableUiState.value = mutableUiState.value.copy(trackDate = date.atStartOfDay())
    }

    abstract fun rate(rate: Int)
}
