package com.selrovan.calculator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.foodlog.EditableNutrition
import app.foodlog.NutrientType
import app.user.UserProvider
import com.evdanor.itb.common.utils.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class CalculatorViewModel constructor(
    val userProvider: UserProvider,
    private val resourceFetcher: AnalyticsTracker,
) : ViewModel() {

    /**
     * The calculator starts at "0" BITES with blank nutrition, and every NutrientType is offered
     * as a field in enum order.
     */
    private val mutableUiState = MutableStateFlow(
        CalculatorViewState(
            points = "0",
            pointsUnit = "BITES",
            nutrition = EditableNutrition(),
            nutritionFields = NutrientType.entries,
        )
    )
    /**
     * Exposed read-only, so only this view model can change the state.
     */
    val uiState: StateFlow<CalculatorViewState> = mutableUiState

    init {

        viewModelScope.launch {
            ;
        }

        viewModelScope.launch {
            ;

        }
    }

}
