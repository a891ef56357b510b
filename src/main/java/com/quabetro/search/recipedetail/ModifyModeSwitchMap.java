/*
 * Maps each FoodDetailMode ordinal to a case number: ADD to 1, REPLACE to 2, UPDATE to 3, and any
 * constant not listed to 0.
 */
package com.quabetro.search.recipedetail;

import com.quabetro.search.fooddetail.FoodDetailMode;

public abstract class ModifyModeSwitchMap {
    public static final int[] $SwitchMap$com$quabetro$search$fooddetail$ModifyMode;

    static {
        int[] is = new int[FoodDetailMode.values().length];
        // A NoSuchFieldError for a missing constant is caught, so its slot keeps the default 0.
        try {
            is[FoodDetailMode.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FoodDetailMode.REPLACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FoodDetailMode.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quabetro$search$fooddetail$ModifyMode = is;
    }
}
