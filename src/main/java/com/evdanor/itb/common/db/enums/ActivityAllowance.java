/*
 * Enumerates the three activity-allowance modes and maps each to a string resource title for
 * display. Each mode carries an int code that doubles as an index into the activityValues labels.
 */
package com.evdanor.itb.common.db.enums;

import androidx.annotation.StringRes;

import com.evdanor.itb.common.R;

public enum ActivityAllowance {
    USE_WEEKLY(0),
    USE_DAILY(1),
    NOT_USED(2);

    public static String[] activityValues = new String[]{"Weekly", "Daily", "Do Not Use"};

    private int activityAllowance;

    ActivityAllowance(int activityAllowance) {
        this.activityAllowance = activityAllowance;
    }

    public int getActivityAllowance() {
        return activityAllowance;
    }

    @StringRes
    public int getActivityAllowanceTitleRes() {
        switch (this) {
            case USE_DAILY:
                return R.string.activity_allowance_daily;
            case NOT_USED:
                return R.string.activity_allowance_do_not_use;
            default:
                return R.string.activity_allowance_weekly;
        }
    }

    /**
     * Indexes activityValues by the argument's code and ignores the receiver, so NOT_USED gives
     * index 2, "Do Not Use".
     */
    public String getActivityAllowanceDescription(ActivityAllowance activityAllowance) {
        return activityValues[activityAllowance.getActivityAllowance()];
    }
}
