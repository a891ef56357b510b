/*
 * Fills three ordinal-to-case tables for Status, ActionResult and CommunityEvents.Status in one
 * static initializer that runs on first load. A switch reads the table at a constant's ordinal,
 * and unlisted constants read 0. The case numbers belong to this class alone: here LOADING is 1
 * and START is 2, the reverse of the neighbouring tables, so they must never be mixed with another
 * class's numbers.
 */
package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.entities.Status;
import com.evdanor.itb.common.eventbus.CommunityEvents;
import com.evdanor.itb.common.utils.ActionResult;

public abstract /* synthetic */ class CommunityOrdinalMaps {
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$entities$Status;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$utils$ActionResult;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status;

    static {
        // Because of this order, a constant with ordinal k yields statusOrdinals[k]. LOADING
        // yields 1, START 2, SUCCESS 3, ERROR 4.
        int[] statusOrdinals = new int[Status.values().length];
        try {
            // A NoSuchFieldError, raised if the constant is absent at run time, leaves only this
            // slot at 0.
            statusOrdinals[Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Status.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = statusOrdinals;
        int[] checkResultOrdinals = new int[ActionResult.values().length];
        try {
            checkResultOrdinals[ActionResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkResultOrdinals[ActionResult.INCOMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$utils$ActionResult = checkResultOrdinals;
        // ADD is 1, UPDATE 2 and DELETE 3, and other statuses give 0.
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
