/*
 * Shows FoodDetailScreen in the edit-from-meal-plan flow, backed by a mock view model built from
 * test food data, on the light surface background.
 */
package com.quabetro.search.fooddetail

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.ext.testItem
import theme2.ThemeDefaults

@Composable
fun FoodDetailPreview() {
    // A new FoodWithServings gets the test Food, and run passes it as this into the
    // EditFromMealPlan flow, with breakfast as the tracker type, a quantity of 1.0 "servings" and
    // fixed meal plan values.
    val flowData = FoodWithServings().apply {
        food = Food.testItem()
    }.run {
        FoodDetailFlow.EditFromMealPlan(
            food = this,
            trackerType = DiaryEntryType.BREAKFAST,
            servingInfo = ServingInfo(
                servingQuantity = 1.0,
                servingSize = "servings"
            ),
            mealPlanData = MealPlanData(0, 0, "101")

        )
    }
    // The four trailing lambdas are passed by position and do nothing, so actions in the preview
    // have no effect.
    FoodDetailScreen(
        modifier = Modifier.background(ThemeDefaults.surfaceLight),
        viewModel = FoodDetailMockViewModel(
            flow = flowData
        ),
        {
        },

        {
        },

        {
        },

        {
        }
    )
}
