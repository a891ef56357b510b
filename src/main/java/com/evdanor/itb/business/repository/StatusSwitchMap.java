/*
 * Maps each Status ordinal to a case number: SUCCESS to 1, START to 2 and ERROR to 3, with 0 for
 * any other constant.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.entities.Status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        int[] ordinals = new int[Status.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is caught and its slot stays
        // at 0.
        try {
            ordinals[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Status.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = ordinals;
    }
}
