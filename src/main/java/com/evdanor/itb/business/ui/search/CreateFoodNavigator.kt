package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.MealType
import com.quabetro.search.fooddetail.FoodDetailCallbacks
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragment

/**
 * Opens the create-food screen in Editing mode for the given food and meal type. It is started
 * from the detail fragment.
 */
class CreateFoodNavigator : FoodDetailCallbacks {
    override fun openEditFood(
        fragment: FoodDetailFragment,
        food: Food,
        mealType: MealType,
        flow: FoodDetailFlow
    ) {
        throw IllegalStateException("No CreateFoodNavigator edit screen yet (CreateFoodNavigatorRest.kt)")
    }
}
