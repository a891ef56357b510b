/*
 * Builds a table indexed by FillState ordinal: FULL maps to 1, HALF to 2, EMPTY to 3, and any
 * other ordinal keeps 0.
 */
package com.selrovan.compose.widgets.foodrecipes;

/**
 * Switch table mapping FillState ordinals to case indices.
 */
public abstract class FillStateSwitchMap {
    public static final int[] $SwitchMap$com$selrovan$compose$widgets$foodrecipes$FillState;

    static {
        // Sized by values().length, so every ordinal is in range.
        int[] mapping = new int[FillState.values().length];
        try {
            mapping[FillState.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FillState.HALF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FillState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selrovan$compose$widgets$foodrecipes$FillState = mapping;
    }
}
