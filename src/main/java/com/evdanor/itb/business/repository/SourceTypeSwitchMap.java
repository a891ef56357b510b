package com.evdanor.itb.business.repository;

/**
 * Maps each SourceType ordinal to a switch case number, with MINE as 1, FAVORITE as 2 and RESULTS
 * as 3.
 */
public abstract class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$business$repository$SourceType;

    static {
        int[] ordinals = new int[SourceType.values().length];
        try {
            ordinals[SourceType.MINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceType.FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceType.RESULTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$business$repository$SourceType = ordinals;
    }
}
