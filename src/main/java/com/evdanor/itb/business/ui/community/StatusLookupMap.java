/*
 * Holds one table from Status ordinal to case number, built in the static initializer on first
 * load. START is 1, SUCCESS 2 and ERROR 3, and LOADING and anything else read 0.
 */
package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.entities.Status;

public abstract /* synthetic */ class StatusLookupMap {
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        // The array is sized by values().length, so every ordinal is a valid index even for
        // unlisted constants.
        int[] statusOrdinals = new int[Status.values().length];
        try {
            statusOrdinals[Status.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = statusOrdinals;
    }
}
