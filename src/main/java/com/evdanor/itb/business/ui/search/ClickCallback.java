/*
 * Turns a one-argument callback plus a fixed FoodItem into a no-argument function, so a click
 * handler can run it without knowing the item.
 */
package com.evdanor.itb.business.ui.search;

import searchmodel.FoodItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final FoodItem item;

    public ClickCallback(Function1 function1, FoodItem foodItem, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = foodItem;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.callback;
        FoodItem foodItem = this.item;
        // Both branches make the same call, so every value of kind ends in callback(item) and a
        // Unit result.
        switch (i) {
            case 0:
                function1.invoke(foodItem);
                return Unit.INSTANCE;
            default:
                function1.invoke(foodItem);
                return Unit.INSTANCE;
        }
    }
}
