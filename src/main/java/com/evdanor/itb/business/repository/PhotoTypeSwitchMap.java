/*
 * Maps each CommunityMediaType ordinal to a case number: COMMUNITY_PHOTO to 1, COMMUNITY_VIDEO to
 * 2, and every other constant to 0.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.utils.CommunityMediaType;

public abstract class PhotoTypeSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$utils$MediaType;

    static {
        int[] ordinals = new int[CommunityMediaType.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is caught and its slot is left
        // at 0, so the table still gets built.
        try {
            ordinals[CommunityMediaType.COMMUNITY_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CommunityMediaType.COMMUNITY_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$utils$MediaType = ordinals;
    }
}
