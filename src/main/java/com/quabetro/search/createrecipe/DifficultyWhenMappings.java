/*
 * Maps each Difficulty constant's ordinal to a case number from 1 to 4, in the order NONE, EASY,
 * MEDIUM, HARD, so code can switch on a difficulty through this array.
 */
package com.quabetro.search.createrecipe;

// Ordinal lookup table for switches over Difficulty
public abstract class DifficultyWhenMappings {
    public static final int[] $SwitchMap$com$quabetro$search$createrecipe$Difficulty;

    static {
        // The array is sized from the enum as loaded at run time, and any slot left unassigned
        // stays 0.
        int[] ordinals = new int[Difficulty.values().length];
        try {
            // If a constant no longer exists when this runs, NoSuchFieldError is caught and its
            // slot stays 0, so class initialization still succeeds. For example, if EASY has
            // ordinal 1, then slot 1 holds 2.
            ordinals[Difficulty.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Difficulty.EASY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Difficulty.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Difficulty.HARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quabetro$search$createrecipe$Difficulty = ordinals;
    }
}
