package com.evdanor.itb.common.entities

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * A [MealPlanItem] is what the user has self assigned to a meal within a meal plan.
 *
 * @param mealPlanId The meal plan ID
 * @param itemId This is the food ID or recipe ID that has been added to the meal plan
 * @param itemType Helps to identify what kind of item has been added (recipe, food, etc..)
 */
@Parcelize
@Entity(primaryKeys = ["mealPlanId", "itemId", "itemType", "day", "meal"])
data class MealPlanItem(
    val mealPlanId: String,
    val itemId: String,
    @ItemType
    val itemType: Int,
    val day: Int,
    val meal: MealType,
    val mealPlanServingUnit: String,
    val mealPlanServingQuantity: Double
) : Parcelable
