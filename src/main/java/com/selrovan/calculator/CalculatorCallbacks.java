package com.selrovan.calculator;

import com.evdanor.itb.common.db.entities.Food;

/**
 * What the calculator's create-food button calls: [food] holds the typed nutrition as one serving.
 */
public interface CalculatorCallbacks {
    void onCreateFromFoodSearch(CalculatorFragment fragment, Food food);
}
