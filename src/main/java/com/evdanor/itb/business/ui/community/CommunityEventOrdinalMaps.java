/*
 * Builds three lookup tables that turn the ordinal of an ActionResult, Status or
 * CommunityEvents.Status constant into a small case number, so a switch over those enums can
 * branch on a plain int. All three are filled once, in the static initializer, when the class is
 * first loaded. Any constant that is not listed keeps the array default of 0.
 */
package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.entities.Status;
import com.evdanor.itb.common.eventbus.CommunityEvents;
import com.evdanor.itb.common.utils.ActionResult;

public abstract /* synthetic */ class CommunityEventOrdinalMaps {
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$utils$ActionResult;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$entities$Status;
    public static final /* synthetic */ int[] $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status;

    static {
        // The array is sized by values().length so every ordinal is a valid index. For example,
        // SUCCESS maps to 1, INCOMPLETE to 2, and any other ActionResult reads 0.
        int[] checkResultOrdinals = new int[ActionResult.values().length];
        try {
            // Each entry has its own try. If the enum lacks that constant at run time, the
            // NoSuchFieldError skips only this entry, which stays 0, and the rest still fill in.
            checkResultOrdinals[ActionResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            checkResultOrdinals[ActionResult.INCOMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$utils$ActionResult = checkResultOrdinals;
        // The case numbers follow the listing order here, START 1 through ERROR 4, not the enum's
        // own ordinals.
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
        // ADD, UPDATE and DELETE become 1, 2 and 3, and any other event status falls to 0.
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
