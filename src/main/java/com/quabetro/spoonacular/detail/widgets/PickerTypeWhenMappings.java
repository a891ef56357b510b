/*
 * Fills a table once, at class load, from each BottomSheetContent ordinal to a case number.
 * CALENDAR maps to 1, SERVING_SIZE to 2 and NONE to 3, while any other constant keeps the default
 * 0.
 */
package com.quabetro.spoonacular.detail.widgets;

/**
 * Maps {@link BottomSheetContent} constants to the case indices used by switch statements.
 */
public abstract class PickerTypeWhenMappings {
    public static final int[] $SwitchMap$com$quabetro$spoonacular$detail$widgets$PickerType;

    static {
        int[] mapping = new int[BottomSheetContent.values().length];
        // Each NoSuchFieldError catch lets the table still build if that constant is absent at run
        // time, leaving its slot at 0.
        try {
            mapping[BottomSheetContent.CALENDAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BottomSheetContent.SERVING_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BottomSheetContent.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quabetro$spoonacular$detail$widgets$PickerType = mapping;
    }
}
