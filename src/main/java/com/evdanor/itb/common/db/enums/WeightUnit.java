/*
 * Defines pounds, kilograms and stones with codes 0 to 2 that index a short and a long label
 * table, and gives each unit a string resource title.
 */
package com.evdanor.itb.common.db.enums;

import androidx.annotation.StringRes;

import com.evdanor.itb.common.R;

public enum WeightUnit {
    POUNDS(0),
    KILOGRAMS(1),
    STONES(2);

    public static String[] weightValuesForShort = new String[]{"lbs","kgs","stones"};
    public static String[] weightValuesForLong = new String[]{"Pounds", "Kilograms", "Stones"};

    private int weightUnit;

    WeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    @StringRes
    public int getWeightTitleRes() {
        switch (this) {
            case KILOGRAMS:
                return R.string.weight_unit_kilograms;
            case STONES:
                return R.string.weight_unit_stones;
            default:
                return R.string.weight_unit_pounds;
        }
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    /**
     * Matches on ordinal(), which equals the stored code for all three constants. Any other value,
     * such as -1 or 3, returns POUNDS instead of throwing.
     */
    public static WeightUnit fromOrdinal(int ordinal) {
        for (WeightUnit item : WeightUnit.values()) {
            if (item.ordinal() == ordinal) {
                return item;
            }
        }
        return WeightUnit.POUNDS;
    }

    /**
     * Uses the short labels, so KILOGRAMS gives "kgs".
     */
    public String description() {
        return weightValuesForShort[getWeightUnit()];
    }
}
