/*
 * Maps each RecipeDetailTarget ordinal to a case number: CALENDAR to 1, SERVING_SIZE to 2, NONE to
 * 3, and any other constant to 0.
 */
package com.quabetro.search.recipedetail;

public abstract class CalendarOptionSwitchMap {
    public static final int[] $SwitchMap$com$quabetro$search$recipedetail$PickerType;

    static {
        // Sized to the enum, so every ordinal is a valid index.
        int[] is = new int[RecipeDetailTarget.values().length];
        try {
            is[RecipeDetailTarget.CALENDAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeDetailTarget.SERVING_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeDetailTarget.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quabetro$search$recipedetail$PickerType = is;
    }
}
