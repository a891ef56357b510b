/*
 * Screen state: formatted points and their unit label, edited nutrition, and the nutrient fields
 * to show.
 */
package com.selrovan.calculator

import app.foodlog.EditableNutrition
import app.foodlog.NutrientType

data class CalculatorViewState(
    val points: String,
    val pointsUnit: String,
    val nutrition: EditableNutrition,
    val nutritionFields: List<NutrientType>
)
