/*
 * Maps each Status ordinal to a case number for switches over Status: START 1, LOADING 2, SUCCESS
 * 3 and ERROR 4, whatever the ordinals are.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.common.entities.Status;

public abstract class StatusSwitchMapStartLoadingSuccessError {
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        // Any slot left unset stays 0. Each try catches NoSuchFieldError, so a missing constant
        // keeps its slot at 0 rather than failing class initialization.
        int[] is = new int[Status.values().length];
        try {
            is[Status.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[Status.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            is[Status.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$evdanor$itb$common$entities$Status = is;
    }
}
