/*
 * Builds a table indexed by CalendarMode ordinal: DAY_SELECTOR maps to 1, YEAR_MONTH_SELECTOR to
 * 2, and any other ordinal keeps 0.
 */
package com.selrovan.compose.widgets.calendar;

/**
 * Switch table mapping CalendarSelector ordinals to case indices.
 */
public abstract class CalendarSelectorSwitchMap {
    public static final int[] $SwitchMap$com$selrovan$compose$widgets$calendar$CalendarSelector;

    static {
        // Sized by values().length, so every constant's ordinal is in range.
        int[] mapping = new int[CalendarMode.values().length];
        try {
            mapping[CalendarMode.DAY_SELECTOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CalendarMode.YEAR_MONTH_SELECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selrovan$compose$widgets$calendar$CalendarSelector = mapping;
    }
}
