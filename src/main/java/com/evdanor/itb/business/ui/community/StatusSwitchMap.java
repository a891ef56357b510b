package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.entities.Status;

/**
 * Keeps its own Status ordinal-to-case array, filled once in the static initializer. START maps to
 * 1, SUCCESS to 2 and ERROR to 3, and every other status reads 0.
 */
public abstract /* synthetic */ class StatusSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        // One slot per constant, so indexing by any Status ordinal stays in range.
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
