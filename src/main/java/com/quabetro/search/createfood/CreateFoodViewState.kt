/*
 * Holds one immutable snapshot of the create-food form for the screen to render: the entered text,
 * nutrition and serving values, the macro error flags, the save and section toggles, and the
 * user's plan settings.
 */
package com.quabetro.search.createfood

import androidx.compose.runtime.Immutable
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import app.foodlog.EditableNutrition

@Immutable
data class CreateFoodViewState(
    val name: String,
    val description: String,
    val nutrition: EditableNutrition,
    val trackServingInfo: ServingInfo,
    val trackPoints: String,
    val overrideBitesValue: String,
    val isSaveButtonEnabled: Boolean,
    val showOverrideBitesSection: Boolean,
    val isZeroBites: Boolean,
    val carbsHasError: Boolean,
    val fatHasError: Boolean,
    val userLossPlan: MealPlan2,
    val useDecimals: Boolean,
    val canEditFields: Boolean = true,
    val proteinHasError: Boolean = false,
    val isBitesPlan: Boolean = false,
)
