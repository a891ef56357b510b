/*
 * Binds a Food entity to a one-argument callback and exposes the pair as a no-argument function
 * that returns Unit.
 */
package com.evdanor.itb.business.ui.search;

import com.evdanor.itb.common.db.entities.Food;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FoodClickCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Food food;

    public FoodClickCallback(Function1 function1, Food food, int i) {
        this.kind = i;
        this.callback = function1;
        this.food = food;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.callback;
        Food food = this.food;
        // kind chooses nothing here: case 0 and the default both hand the stored food to callback
        // and return Unit.
        switch (i) {
            case 0:
                function1.invoke(food);
                return Unit.INSTANCE;
            default:
                function1.invoke(food);
                return Unit.INSTANCE;
        }
    }
}
