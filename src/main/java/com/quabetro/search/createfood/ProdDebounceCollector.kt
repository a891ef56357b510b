/*
 * Recomputes derived nutrition and form error flags while the create-food form is edited. The
 * nutrition part of the view state feeds a distinct, debounced flow. Each settled value is parsed
 * into NutritionalInfo, track points are updated, and the carbs and fat flags are written back to
 * the state.
 */
package com.quabetro.search.createfood

import com.evdanor.itb.common.utils.NutritionalInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun CreateFoodProdViewModel.collect() {
    val snapshotFlow = viewState.map { state ->
        state.nutrition
    }.distinctUntilChanged()

    // Wait 400 ms after the last form change before recalculating
    val nutritionFlow = snapshotFlow.debounce(400L)

    // collectLatest cancels an unfinished block when a newer value arrives. Blank or non-numeric
    // text parses to null, and unsaturated fat is carried over from the previous nutrition.
    nutritionFlow.collectLatest { value ->
        nutrition = NutritionalInfo(
            value.calories.toDoubleOrNull(),
            value.protein.toDoubleOrNull(),
            value.totalFat.toDoubleOrNull(),
            value.carbs.toDoubleOrNull(),
            value.fiber.toDoubleOrNull(),
            value.sugar.toDoubleOrNull(),
            value.saturatedFat.toDoubleOrNull(),
            value.cholesterol.toDoubleOrNull(),
            value.sodium.toDoubleOrNull(),
            nutrition.unsaturatedFat,
        )
        updateTrackPoints()
        // The state is read again after updateTrackPoints, rather than reusing the collected
        // value.
        val currentState = viewState.value
        val nutritionInfo = currentState.nutrition
        // A missing fat value counts as 0. For example, saturated fat "3" with blank total fat
        // gives 3 > 0, which flags an error.
        val totalFat = nutritionInfo.totalFat.toDoubleOrNull() ?: 0.0
        val saturatedFat = nutritionInfo.saturatedFat.toDoubleOrNull() ?: 0.0
        val carbs = nutritionInfo.carbs.toDoubleOrNull()
        // Carbs may not be lower than fiber plus sugar
        val hasCarbsError = if (carbs != null) {
            // Example: carbs "10", fiber "4" and sugar "7" give 10 < 11, so the flag is set. Blank
            // carbs never set it.
            carbs < (nutritionInfo.fiber.toDoubleOrNull() ?: 0.0) + (nutritionInfo.sugar.toDoubleOrNull() ?: 0.0)
        } else {
            false
        }
        // Only the flags change and nutrition stays equal, so distinctUntilChanged keeps this
        // write from re-triggering the loop.
        viewState.value = viewState.value.copy(
            carbsHasError = hasCarbsError,
            fatHasError = saturatedFat > totalFat,
        )
    }
}
