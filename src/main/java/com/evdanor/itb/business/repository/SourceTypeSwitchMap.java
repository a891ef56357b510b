/*
 * Maps each ActivityTab ordinal to a case number: MINE to 1, FAVORITE to 2 and RESULTS to 3, with
 * 0 for any other constant.
 */
package com.evdanor.itb.business.repository;

public abstract class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$business$repository$SourceType;

    static {
        int[] ordinals = new int[ActivityTab.values().length];
        // If a constant is missing at runtime, the error is caught and its slot stays at 0.
        try {
            ordinals[ActivityTab.MINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActivityTab.FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActivityTab.RESULTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$business$repository$SourceType = ordinals;
    }
}
