/*
 * Gives the ADD, DELETE and UPDATE constants of CommunityEvents.Status the case numbers 1, 2 and 3
 * by ordinal. A Status constant that is not listed, or that is absent at run time, keeps slot 0
 * and matches no case.
 */
package com.selrovan.account.publicprofile;

import com.evdanor.itb.common.eventbus.CommunityEvents;

public abstract class CommunityStatusSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status;

    static {
        int[] map = new int[CommunityEvents.Status.values().length];
        try {
            map[CommunityEvents.Status.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommunityEvents.Status.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommunityEvents.Status.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status = map;
    }
}
