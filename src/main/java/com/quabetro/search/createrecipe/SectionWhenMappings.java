/*
 * Maps each RecipeSection constant's ordinal to a case number from 1 to 5, in the order SERVES,
 * PREP_TIME, COOK_TIME, INGREDIENTS, PHOTO, so code can switch on a section.
 */
package com.quabetro.search.createrecipe;

// Ordinal lookup table for switches over RecipeSection
public abstract class SectionWhenMappings {
    public static final int[] $SwitchMap$com$quabetro$search$createrecipe$RecipeSection;

    static {
        // Slots for sections not listed below stay 0.
        int[] ordinals = new int[RecipeSection.values().length];
        try {
            // If a listed constant is missing at run time, the error is swallowed and its slot
            // stays 0. For example, if PHOTO has ordinal 4, then slot 4 holds 5.
            ordinals[RecipeSection.SERVES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecipeSection.PREP_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecipeSection.COOK_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecipeSection.INGREDIENTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RecipeSection.PHOTO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quabetro$search$createrecipe$RecipeSection = ordinals;
    }
}
