/*
 * Maps Status ordinals to case numbers for a switch, filled once when the class loads. LOADING is
 * 1, ERROR is 2, and START, SUCCESS and any others read 0.
 */
package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.entities.Status;

public abstract /* synthetic */ class LoadingErrorOrdinalMap {
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        // Each slot is filled under its own try, so a constant absent at run time just stays 0.
        int[] statusOrdinals = new int[Status.values().length];
        try {
            statusOrdinals[Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = statusOrdinals;
    }
}
