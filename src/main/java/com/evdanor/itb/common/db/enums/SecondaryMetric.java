/*
 * Enumerates secondary metric options, each mapping to an integer code, an English label looked up
 * by that code, and a string resource.
 */
package com.evdanor.itb.common.db.enums;

import androidx.annotation.StringRes;

import com.evdanor.itb.common.R;

public enum SecondaryMetric {
    NONE(0),
    CALORIES(1),
    MACROS(2),
    CALORIES_AND_MACROS(3);

    public static String[] allValues = new String[]{"None", "Calories", "Macros", "Calories and Macros"};
    // Part value
    public static String[] partValues = new String[]{"None", "Macros"};
    private int type;

    SecondaryMetric(int type) {
        this.type = type;
    }

    public String getDescription() {
        // Indexes allValues by the integer code, so the array order must match the codes; CALORIES
        // has code 1 and gives "Calories".
        return allValues[getValue()];
    }

    @StringRes
    public int getTitleRes() {
        switch (this) {
            case CALORIES:
                return R.string.secondary_metric_calories;
            case MACROS:
                return R.string.secondary_metric_macros;
            case CALORIES_AND_MACROS:
                return R.string.secondary_metric_calories_macros;
            case NONE:
            // NONE shares the default branch, so it and any uncovered case get the same string.
            default:
                return R.string.secondary_metric_none;
        }
    }

    public int getValue() {
        return type;
    }
}
