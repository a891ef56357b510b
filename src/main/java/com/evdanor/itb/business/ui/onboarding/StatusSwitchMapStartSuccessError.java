/*
 * Maps Status ordinals to case numbers for switches over Status: START 1, SUCCESS 2 and ERROR 3.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.common.entities.Status;

public abstract class StatusSwitchMapStartSuccessError {
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        // LOADING is never set, so its slot stays 0 and a switch using this table sends it to the
        // default branch.
        int[] is = new int[Status.values().length];
        try {
            is[Status.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$evdanor$itb$common$entities$Status = is;
    }
}
