/*
 * Lists the two step-tracking sources, each with an integer code and a string resource for its
 * title.
 */
package com.evdanor.itb.common.db.enums;

import androidx.annotation.StringRes;

import com.evdanor.itb.common.R;

public enum StepTrackingType {
    FITBIT(0),
    HEALTH_KIT(1);

    private final int stepTracking;

    StepTrackingType(int stepTracking) {
        this.stepTracking = stepTracking;
    }

    @StringRes
    public int description() {
        // Each current constant has a case; the default throws instead of returning a resource id,
        // so a new constant needs its own case here.
        switch (this) {
            case FITBIT:
                return R.string.fitbit_title;
            case HEALTH_KIT:
                return R.string.health_connect_title;
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    public int getValue() {
        return stepTracking;
    }
}
