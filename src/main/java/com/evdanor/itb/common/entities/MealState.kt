/*
 * Pairs a meal with a selection flag that can be flipped in place.
 */
package com.evdanor.itb.common.entities

data class MealState(val meal: FullMeal, var isSelected: Boolean)
