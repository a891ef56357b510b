package com.quabetro.search.fooddetail;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.entities.MealType;

import app.codeless.AppUtils;

/**
 * What the food detail screen hands back to the screen that opened it.
 */
public interface FoodDetailCallbacks {
    void openEditFood(FoodDetailFragment fragment, Food food, MealType mealType, FoodDetailFlow flow);

    /** The shown food was deleted: the detail screen closes. */
    default void onFoodDeleted(FoodDetailFragment fragment) {
        AppUtils.logOutFragment(fragment);
    }
}
