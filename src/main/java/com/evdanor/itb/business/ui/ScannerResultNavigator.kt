/*
 * Opens the food detail screen for a scanned food and picks the detail flow from the capture mode.
 * Recipes mode adds the food to a recipe, meal plan mode adds it to the plan carried by the mode,
 * and food mode uses the standard flow for the given date. Every branch builds the fragment
 * through FoodDetailFragmentFactory with "Scanner" as the second argument, and the result is
 * started from the capture fragment.
 */
package com.evdanor.itb.business.ui

import capture.FoodDetailOpener
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.ServingInfo
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragment
import com.quabetro.search.fooddetail.FoodDetailFragmentFactory
import app.codeless.AppUtils
import come.ellisapps.zxing.ui.CaptureFragment
import come.ellisapps.zxing.ui.CaptureMode
import java.time.LocalDate
import java.time.LocalTime

class ScannerResultNavigator : FoodDetailOpener {

    override fun openFoodDetail(
        food: Food,
        date: LocalDate,
        fromFragment: CaptureFragment,
        mode: CaptureMode
    ) {
        // Because this when produces a value, it must cover every CaptureMode. The is-checks
        // smart-cast mode, so mealPlanData can be read in the MealPlan branch.
        val foodDetailFragment: FoodDetailFragment = when (mode) {
            is CaptureMode.Recipes -> {
                FoodDetailFragmentFactory.newInstance(
                    FoodDetailFlow.AddToRecipe(food, false),
                    "Scanner"
                )
            }

            is CaptureMode.MealPlan -> {
                // A null servingSize falls back to "servings"; the serving quantity is passed
                // through as it is.
                FoodDetailFragmentFactory.newInstance(
                    FoodDetailFlow.AddToMealPlan(
                        food = food,
                        trackerType = DiaryEntryType.instanceFromHour(),
                        servingInfo = ServingInfo(
                            servingQuantity = food.servingQuantity,
                            servingSize = food.servingSize ?: "servings"
                        ),
                        mealPlanData = mode.mealPlanData
                    ),
                    "Scanner"
                )
            }

            is CaptureMode.Food -> {
                // The entry keeps the chosen day but takes the current clock time, so it is
                // stamped with the present hour and minute on that day.
                FoodDetailFragmentFactory.newInstance(
                    FoodDetailFlow.Standard(
                        food = food,
                        date = date.atTime(LocalTime.now())
                    ),
                    "Scanner"
                )
            }
        }

        // with(AppUtils) brings startFragment into scope as a call on fromFragment.
        with(AppUtils) { fromFragment.startFragment(foodDetailFragment) }
    }
}
