/*
 * Acts as the meal-type callback: replaces the view model's state with a copy carrying the picked
 * trackMealType.
 */
package com.quabetro.search.recipedetail

import com.evdanor.itb.common.entities.MealType

internal class SelectMealTypeReference(
    private val receiver: RecipeDetailViewModel,
) : (MealType) -> Unit {
    override fun invoke(mealType: MealType) {
        receiver.state.value = receiver.state.value.copy(trackMealType = mealType)
    }
}
