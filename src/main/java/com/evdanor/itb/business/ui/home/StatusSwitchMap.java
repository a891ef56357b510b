/*
 * Builds one case table for switches over Status, storing START, LOADING, SUCCESS and ERROR as 1
 * to 4 by ordinal; any other constant, or one missing at run time, reads 0.
 */
package com.evdanor.itb.business.ui.home;

import com.evdanor.itb.common.entities.Status;

// Ordinal lookup table for switches over Status
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        int[] statusMap = new int[Status.values().length];
        try {
            statusMap[Status.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[Status.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            // SUCCESS is case 3 here but case 1 in MainSwitchMaps; each table serves only its own
            // switch.
            statusMap[Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[Status.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = statusMap;
    }
}
