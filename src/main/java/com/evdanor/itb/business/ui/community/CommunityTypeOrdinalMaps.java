/*
 * Prepares four ordinal-to-case tables, for ActionResult, Status, CommunityEvents.Status and
 * CommunityEvents.Type, in a static initializer run once when the class loads. A switch on any of
 * these enums indexes the matching table by ordinal and branches on the number it finds, and 0
 * means the constant was not listed. Unlike the other tables in this package, ActionResult also
 * lists NON_PRO, and event statuses put DELETE before UPDATE, so the numbers here are not
 * interchangeable with theirs.
 */
package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.entities.Status;
import com.evdanor.itb.common.eventbus.CommunityEvents;
import com.evdanor.itb.common.utils.ActionResult;

public abstract /* synthetic */ class CommunityTypeOrdinalMaps {
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$utils$ActionResult;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$entities$Status;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Type;

    static {
        // NON_PRO takes 2, which pushes INCOMPLETE to 3, so SUCCESS, NON_PRO and INCOMPLETE read
        // 1, 2 and 3.
        int[] checkResultOrdinals = new int[ActionResult.values().length];
        try {
            // Each assignment is guarded on its own so that a constant absent at run time costs
            // only its own slot, which stays 0.
            checkResultOrdinals[ActionResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkResultOrdinals[ActionResult.NON_PRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            checkResultOrdinals[ActionResult.INCOMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$utils$ActionResult = checkResultOrdinals;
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
        int[] eventStatusOrdinals = new int[CommunityEvents.Status.values().length];
        try {
            eventStatusOrdinals[CommunityEvents.Status.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // In this table DELETE is 2 and UPDATE is 3, swapped from the order used by the other
            // event-status tables.
            eventStatusOrdinals[CommunityEvents.Status.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventStatusOrdinals[CommunityEvents.Status.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status = eventStatusOrdinals;
        // Only HASH_TAG (1) and CATEGORY (2) are listed, and any other Type reads 0.
        int[] eventTypeOrdinals = new int[CommunityEvents.Type.values().length];
        try {
            eventTypeOrdinals[CommunityEvents.Type.HASH_TAG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypeOrdinals[CommunityEvents.Type.CATEGORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Type = eventTypeOrdinals;
    }
}
