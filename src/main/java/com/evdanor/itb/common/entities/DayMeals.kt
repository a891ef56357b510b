/*
 * Holds a titled day's meal states, with one nullable slot per meal type.
 */
package com.evdanor.itb.common.entities

data class DayMeals(
    val mealTitle: String,
    val breakfastMeals: MealState?,
    val lunchMeals: MealState?,
    val dinnerMeals: MealState?,
    val snackMeals: MealState?
)
