package com.quabetro.search.recipedetail

import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.entities.ServingInfo
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class RecipeDetailViewModel : ViewModel() {
    open var flow: RecipeDetailFlow? = null

    val mutableUiState = MutableStateFlow(NutrientItem())
    /**
     * A read-only view of mutableUiState unless a subclass overrides it.
     */
    open val uiState: StateFlow<NutrientItem> = mutableUiState

    abstract suspend fun updateRecipe()

    abstract suspend fun deleteRecipe()

    abstract fun getCost(servingInfo: ServingInfo): Double

    open fun setServing(servingInfo: ServingInfo) {
        mutableUiState.value = mutableUiState.value.copy(serving = servingInfo)
    }

    open fun setDate(date: LocalDate) {
        // The time of day is dropped: any date is stored as 00:00 of that day.
        mutableUiState.value = mutableUiState.value.copy(date = date.atStartOfDay())
    }

    abstract fun rate(rate: Int)
}
