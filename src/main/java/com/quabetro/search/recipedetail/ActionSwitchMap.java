/*
 * Builds a table from each RecipeMenuOption ordinal to a case number for switching on menu
 * options: SHARE_COMMUNITY 1, SHARE_SOCIAL 2, EDIT 3, DELETE 4, DUPLICATE 5, and any other
 * constant 0.
 */
package com.quabetro.search.recipedetail;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$com$quabetro$search$recipedetail$RecipeAction;

    static {
        int[] is = new int[RecipeMenuOption.values().length];
        try {
            // If a listed constant is missing at run time, the NoSuchFieldError is caught and that
            // slot stays 0, so the class still loads.
            is[RecipeMenuOption.SHARE_COMMUNITY.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[RecipeMenuOption.SHARE_SOCIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is[RecipeMenuOption.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            is[RecipeMenuOption.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            is[RecipeMenuOption.DUPLICATE.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$com$quabetro$search$recipedetail$RecipeAction = is;
    }
}
