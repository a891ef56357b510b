package com.quabetro.spoonacular.detail.viewmodels

import actionstate.MealPlanState
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.NutritionalInfo
import com.quabetro.spoonacular.hub.widgets.RecipeWidgets
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Preview model with fixed values. flowValue picks the action state, and so the button text, that
 * is shown.
 */
class SpoonacularDetailViewModelMock(
    flowValue: MealPlanState = MealPlanState.Idle
) : SpoonacularDetailViewModel() {
    override val loading = MutableStateFlow(false)
    override val nutrition = MutableStateFlow(NutritionalInfo())
    override val widgets = MutableStateFlow(RecipeWidgets.samplePreviewModel())
    private val saving = MutableStateFlow(false)

    init {
        // Assigned through the setter so buttonText follows the given state.
        actionState = flowValue
    }
    override suspend fun loadRecipe() {}
    override fun setDate(date: LocalDate) {}
    override fun onRatingChanged(rating: Int) {}
    override suspend fun canRate(): Boolean = true
    /**
     * This replaces the base serving flow, so setServingInfo has no effect on what getServingInfo
     * returns here.
     */
    private val servingInfoValue = MutableStateFlow(ServingInfo(4.5, "Servings"))
    override fun getServingInfo(): MutableStateFlow<ServingInfo> {
        return servingInfoValue
    }

    private val servingText = MutableStateFlow("10 BITES")
    override fun getServingText(): StateFlow<String> {
        return servingText
    }

    override fun getCalories(servingInfo: ServingInfo): Double {
        return 12.0;
    }

    override fun getTrackingType(): MealPlan2 {
        return MealPlan2.CALORIE_COMMAND
    }

    override val isEditable: Boolean = true
    override val editEnabled = MutableStateFlow(true)
    /**
     * Does nothing, so editEnabled stays true.
     */
    override fun setEditEnabled(enabled: Boolean) {}
    private val dateText = MutableStateFlow("Today")
    override fun getDateText(): StateFlow<String> {
        return dateText
    }

    override fun refresh() {}
    override suspend fun saveChanges() {}
}
