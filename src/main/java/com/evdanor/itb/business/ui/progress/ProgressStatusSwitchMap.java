/*
 * Maps Status ordinals to case numbers 1 to 3 for START, SUCCESS and ERROR; any other constant
 * stays 0.
 */
package com.evdanor.itb.business.ui.progress;

import com.evdanor.itb.common.entities.Status;

public abstract class ProgressStatusSwitchMap {
    // Maps each Status constant to its switch case index.
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        int[] map = new int[Status.values().length];
        // Each store sits in its own try, so a constant absent from the runtime Status enum leaves
        // its slot at 0 instead of failing class initialisation.
        try {
            map[Status.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = map;
    }
}
