/*
 * Builds a lookup array indexed by HubWidgetItem ordinal. It gives BREAKFAST through PASTA the
 * case numbers 1 to 7, and every other constant keeps 0. A switch can then index this array with
 * ordinal() and branch on fixed small numbers.
 */
package com.quabetro.spoonacular.hub.widgets;

// Maps each SectionType constant to its case index for switch statements
public abstract class SectionTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int entries = HubWidgetItem.values().length;
        // The array is sized to all HubWidgetItem constants, so any ordinal is a valid index.
        int[] result = new int[entries];

        try {
            // Each assignment has its own try block. If a constant is missing at runtime, the
            // NoSuchFieldError is caught, that slot stays 0, and the remaining constants still get
            // their numbers.
            result[HubWidgetItem.BREAKFAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            result[HubWidgetItem.SMOOTHIE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            result[HubWidgetItem.DINNER.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            result[HubWidgetItem.CHICKEN.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            result[HubWidgetItem.LOW_CARB.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            result[HubWidgetItem.SALMON.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            result[HubWidgetItem.PASTA.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        $EnumSwitchMapping$0 = result;
    }
}
