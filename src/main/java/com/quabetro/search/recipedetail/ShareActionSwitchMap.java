package com.quabetro.search.recipedetail;

/**
 * Same ordinal-to-case table as ActionSwitchMap. Both must be kept in step if RecipeAction
 * changes.
 */
public abstract class ShareActionSwitchMap {
    public static final int[] $SwitchMap$com$quabetro$search$recipedetail$RecipeAction;

    static {
        int[] is = new int[RecipeAction.values().length];
        try {
            is[RecipeAction.SHARE_COMMUNITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeAction.SHARE_SOCIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeAction.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeAction.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecipeAction.DUPLICATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quabetro$search$recipedetail$RecipeAction = is;
    }
}
