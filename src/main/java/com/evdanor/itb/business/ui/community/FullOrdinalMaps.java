/*
 * Builds three ordinal-to-case tables, for ActionResult, Status and CommunityEvents.Status, filled
 * once in the static initializer when the class first loads. Callers index a table with a
 * constant's ordinal and switch on the stored number. The numbering matches
 * CommunityEventOrdinalMaps entry for entry, but each class owns its own arrays.
 */
package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.entities.Status;
import com.evdanor.itb.common.eventbus.CommunityEvents;
import com.evdanor.itb.common.utils.ActionResult;

public abstract /* synthetic */ class FullOrdinalMaps {
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$utils$ActionResult;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$entities$Status;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status;

    static {
        // Only SUCCESS and INCOMPLETE are listed. Any other ActionResult reads 0 and reaches
        // the default branch.
        int[] checkResultOrdinals = new int[ActionResult.values().length];
        // Each try guards one slot, so if the enum lacks this constant at run time only that slot
        // stays 0.
        try {
            checkResultOrdinals[ActionResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkResultOrdinals[ActionResult.INCOMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$utils$ActionResult = checkResultOrdinals;
        // Sized to the enum's length, so any ordinal is in range. START 1, LOADING 2, SUCCESS 3
        // and ERROR 4 are filled in, and others stay 0.
        int[] statusOrdinals = new int[Status.values().length];
        try {
            statusOrdinals[Status.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = statusOrdinals;
        // ADD, UPDATE and DELETE read 1, 2 and 3 in this order, and any other value reads 0.
        int[] eventStatusOrdinals = new int[CommunityEvents.Status.values().length];
        try {
            eventStatusOrdinals[CommunityEvents.Status.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventStatusOrdinals[CommunityEvents.Status.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventStatusOrdinals[CommunityEvents.Status.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status = eventStatusOrdinals;
    }
}
