/*
 * Holds the calculator's screen state in a StateFlow. The flow starts with zero points in BITES,
 * empty editable nutrition and every nutrient type as a field. On creation it launches two
 * observers in the view model scope, and that scope cancels them when the view model is cleared.
 */
package com.selrovan.calculator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.foodlog.EditableNutrition
import app.foodlog.NutrientType
import user.UserProvider
import com.evdanor.itb.common.utils.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class CalculatorViewModel constructor(
    val userProvider: UserProvider,
    val resourceFetcher: AnalyticsTracker,
) : ViewModel() {

    val stateFlow = MutableStateFlow(
        CalculatorViewState(
            points = "0",
            pointsUnit = "BITES",
            nutrition = EditableNutrition(),
            nutritionFields = NutrientType.entries,
        )
    )
    /**
     * The state as the screen reads it; the observers that init starts write stateFlow.
     */
    val uiState: StateFlow<CalculatorViewState> = stateFlow

    init {

        viewModelScope.launch {
            // Each observer gets its own launch, so if one suspends indefinitely the other still
            // starts and runs.
            with(LossPlanObserver(this@CalculatorViewModel)) { invoke() }
        }

        viewModelScope.launch {
            with(NutritionObserver(this@CalculatorViewModel)) { invoke() }
        }
    }

}
