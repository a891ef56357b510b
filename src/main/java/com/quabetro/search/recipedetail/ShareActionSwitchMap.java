/*
 * Builds the same table as ActionSwitchMap from RecipeMenuOption ordinals to case numbers 1 to 5,
 * from SHARE_COMMUNITY to DUPLICATE. Unlisted ordinals stay 0.
 */
package com.quabetro.search.recipedetail;

public abstract class ShareActionSwitchMap {
    public static final int[] $SwitchMap$com$quabetro$search$recipedetail$RecipeAction;

    static {
        int[] is = new int[RecipeMenuOption.values().length];
        try {
            // A constant that is missing at run time raises NoSuchFieldError, which is caught so
            // that only its slot stays 0.
            is[RecipeMenuOption.SHARE_COMMUNITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeMenuOption.SHARE_SOCIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeMenuOption.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeMenuOption.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeMenuOption.DUPLICATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quabetro$search$recipedetail$RecipeAction = is;
    }
}
