/*
 * Defines the closed set of ways the create-food screen can be opened, each case carrying the data
 * it needs. Being Parcelable lets a case travel in fragment arguments, where CreateFoodFragment
 * reads it and passes it to the view model. Only Editing, EditingFromCalculator and UPC prefill
 * the view model there.
 */
package com.quabetro.search.createfood

import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType
import com.quabetro.search.fooddetail.FoodDetailMode
import kotlinx.parcelize.Parcelize

sealed interface CreateFoodMode : Parcelable {
    @Parcelize
    data class UPC(
        val upc: String
    ) : CreateFoodMode

    @Parcelize
    data class Create(
        val mealType: MealType
    ) : CreateFoodMode {
        /**
         * The meal type is computed once at construction, so it stays fixed after parcelling.
         */
        constructor() : this(MealType.fromHour())
    }

    @Parcelize
    data class Editing(
        val food: Food,
        val mealType: MealType
    ) : CreateFoodMode

    @Parcelize
    data class CreateFromMealPlan(
        val mealType: MealType,
        val mealPlanData: MealPlanData
    ) : CreateFoodMode

    @Parcelize
    data class EditingFromCalculator(
        val food: Food
    ) : CreateFoodMode

    @Parcelize
    data class CreateFromVoice(
        val trackerItem: TrackerItem?,
        val voiceFlow: FoodDetailMode
    ) : CreateFoodMode

    @Parcelize
    data object CreateFromCustomRecipe : CreateFoodMode
}
