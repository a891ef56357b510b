/*
 * Implements the detail view model with fixed values and actions that do nothing. It uses a sample
 * recipe from samplePreviewModel, 4.5 servings, 12 points and the CALORIE_COMMAND tracking type,
 * and it needs no repository. The constructor argument sets actionState, and through it the button
 * label.
 */
package com.quabetro.spoonacular.detail.viewmodels

import actionstate.MealPlanState
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.utils.NutritionalInfo
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.quabetro.spoonacular.hub.widgets.samplePreviewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SpoonacularDetailViewModelMock(
    flowValue: MealPlanState = MealPlanState.Idle
) : SpoonacularDetailViewModel() {
    override val loading = MutableStateFlow(false)
    override val nutrition = MutableStateFlow(NutritionalInfo())
    override val widgets = MutableStateFlow<SpoonacularRecipe?>(samplePreviewModel().recipe)
    private val saving = MutableStateFlow(false)

    init {
        // Assigning here runs the base setter, so buttonText matches flowValue. The base fields
        // are already initialized when this init block runs.
        actionState = flowValue
    }
    suspend fun loadRecipe() {}
    override fun setDate(date: LocalDate) {}
    override fun onRatingChanged(rating: Int) {}
    override suspend fun canRate(): Boolean = true
    private val servingInfoValue = MutableStateFlow(ServingInfo(4.5, "Servings"))
    /**
     * Returns its own flow, not the base servingInfoState. setServingInfo writes servingInfoState,
     * so it does not change what this method returns.
     */
    override fun getServingInfo(): MutableStateFlow<ServingInfo> {
        return servingInfoValue
    }

    override val servingText: StateFlow<String> = MutableStateFlow("10 BITES")

    override fun calculatePoints(servingInfo: ServingInfo): Double {
        return 12.0;
    }

    override val trackingType: MealPlan2
        get() = MealPlan2.CALORIE_COMMAND

    override val isEditable: Boolean = true
    override val editEnabled = MutableStateFlow(true)
    /**
     * Does nothing, so editEnabled stays true.
     */
    override fun setEditEnabled(enabled: Boolean) {}
    override val dateText: StateFlow<String> = MutableStateFlow("Today")

    override fun refresh() {}
    override suspend fun track() {}
    override suspend fun deleteFromMealPlan() {}
    /**
     * The only action with an effect: it sets loading back to false.
     */
    override fun dismissNoNutritionalData() {
        loading.value = false
    }
}
