package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.MealType
import com.quabetro.search.createfood.CreateFoodFragment
import com.quabetro.search.createfood.CreateFoodMode
import com.quabetro.search.fooddetail.FoodDetailCallbacks
import com.quabetro.search.fooddetail.FoodDetailFlow
import com.quabetro.search.fooddetail.FoodDetailFragment
import app.codeless.AppUtils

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
        val companion = CreateFoodFragment.Companion
        val editing = CreateFoodMode.Editing(food, mealType)
        AppUtils.startFragment(
            fragment,
            companion.newInstance(editing, null)
        )
    }
}
