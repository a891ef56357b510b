/*
 * Keeps the calculator's visible nutrient fields in step with the user's loss plan.
 * UserLossPlanMapper turns the view model's user flow into a flow of plans. Each plan picks a
 * fixed field list that replaces nutritionFields in the state flow.
 */
package com.selrovan.calculator

import com.evdanor.itb.common.db.enums.LossPlan
import app.foodlog.NutrientType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class LossPlanObserver(
    private val viewModel: CalculatorViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // collectLatest cancels an unfinished update when a newer plan arrives, so only the latest
        // plan's fields are written.
        flow<LossPlan> {
            viewModel.userProvider
                .userFlow
                .collect(UserLossPlanMapper(this))
        }.collectLatest { lossPlan ->
                val currentState = viewModel.stateFlow.value
                // The when has no else, so it must name every LossPlan, and a new plan value won't
                // compile until it gets a list here. For example, CARB_CONSCIOUS shows four fields
                // and no calories.
                val nutritionFields = when (lossPlan) {
                    LossPlan.CALORIE_COMMAND -> listOf(NutrientType.CALORIES)
                    LossPlan.CONQUER_CRAVINGS -> listOf(
                        NutrientType.CALORIES,
                        NutrientType.TOTAL_FAT,
                        NutrientType.FIBER,
                    )
                    LossPlan.CARB_CONSCIOUS -> listOf(
                        NutrientType.TOTAL_FAT,
                        NutrientType.CARBS,
                        NutrientType.FIBER,
                        NutrientType.PROTEIN
                    )
                    LossPlan.SUGAR_SMART,
                    LossPlan.QUABETRO_FRESH,
                    LossPlan.BETTER_BALANCE -> listOf(
                        NutrientType.CALORIES,
                        NutrientType.SAT_FAT,
                        NutrientType.SUGARS,
                        NutrientType.PROTEIN
                    )
                    LossPlan.KEEPING_KETO -> listOf(
                        NutrientType.CARBS,
                        NutrientType.FIBER
                    )
                }
                // Only nutritionFields changes. Points and nutrition are kept from the state read
                // before the when.
                viewModel.stateFlow.value = currentState.copy(nutritionFields = nutritionFields)
            }
    }
}
