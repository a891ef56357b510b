package com.evdanor.itb.common.billing;

import com.evdanor.itb.common.entities.Status;

// Maps each Status constant to its case number in a switch over Status.
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        // Sized to all Status constants. Any constant not set below stays 0, which matches no
        // case.
        int[] cases = new int[Status.values().length];
        // Catching NoSuchFieldError keeps the map loading if a constant is missing from Status.
        try {
            cases[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = cases;
    }
}
