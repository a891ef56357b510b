/*
 * Implements the food-detail callback for editing. When the detail screen asks to edit a food, it
 * opens the create-food screen on top of the calling fragment, in editing mode for that food and
 * meal type.
 */
package com.evdanor.itb.business.ui.search

import app.codeless.AppUtils.startFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.MealType
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import com.quabetro.search.fooddetail.FoodDetailCallbacks
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragment

class CreateFoodNavigator : FoodDetailCallbacks {
    override fun openEditFood(
        fragment: FoodDetailFragment,
        food: Food,
        mealType: MealType,
        flow: FoodDetailFlow
    ) {
        val companion = CreateFoodFragmentFactory
        // Editing mode bundles the food and meal type into one argument for the factory. The
        // factory's second argument is passed as null.
        val editing = CreateFoodMode.Editing(food, mealType)
        fragment.startFragment(
            companion.newInstance(editing, null)
        )
    }
}
