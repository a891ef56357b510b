/*
 * Enumerates three height units with codes 0 to 2 that index the heightValues labels, and gives
 * each unit a string resource title for display.
 */
package com.evdanor.itb.common.db.enums;

import androidx.annotation.StringRes;

import com.evdanor.itb.common.R;

public enum HeightUnit {
    FEET_AND_INCHES(0),
    CENTIMETERS(1),
    INCHES(2);

    public static String[] heightValues = new String[]{"Feet & Inches", "Centimeters", "Inches"};

    private int heightUnit;

    HeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    @StringRes
    public int getHeightTitleRes() {
        // FEET_AND_INCHES is reached only through the default branch.
        switch (this) {
            case CENTIMETERS:
                return R.string.height_unit_centimeters;
            case INCHES:
                return R.string.height_unit_inches;
            default:
                return R.string.height_unit_feet_inches;
        }
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    /**
     * Uses the argument's code, not the receiver's, so CENTIMETERS gives index 1, "Centimeters".
     */
    public String weightUnitDescription(HeightUnit unit) {
        return heightValues[unit.getHeightUnit()];
    }
}
