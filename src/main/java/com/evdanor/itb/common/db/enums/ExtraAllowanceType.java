/*
 * Defines three ways extra allowance can be spent and gives each constant a string resource title.
 * Each constant has an int code that indexes the allValues labels.
 */
package com.evdanor.itb.common.db.enums;

import androidx.annotation.StringRes;

import com.evdanor.itb.common.R;

public enum ExtraAllowanceType {
    USE_WEEKLY_FIRST(0),
    USE_ACTIVITY_FIRST(1),
    MANUAL(2);

    public static String[] allValues = new String[]{"Weekly First", "Activity First", "Manually Redeem"};
    private int type;

    ExtraAllowanceType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }

    @StringRes
    public int getExtraAllowanceTitleRes() {
        // USE_WEEKLY_FIRST has no case of its own and gets its title from the default branch.
        switch (this) {
            case USE_ACTIVITY_FIRST:
                return R.string.extra_allowance_activity_first;
            case MANUAL:
                return R.string.extra_allowance_manual;
            default:
                return R.string.extra_allowance_weekly_first;
        }
    }

    /**
     * Reads the argument's code, so MANUAL gives index 2, "Manually Redeem".
     */
    public String getExtraDescription(ExtraAllowanceType type) {
        return allValues[type.getValue()];
    }
}
