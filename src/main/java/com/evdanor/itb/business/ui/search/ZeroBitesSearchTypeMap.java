/*
 * Lookup table from a SearchTab ordinal to a case number: RECIPES maps to 1, RESULTS to 2,
 * ZERO_BITES to 3, and every other tab stays 0.
 */
package com.evdanor.itb.business.ui.search;

import searchmodel.SearchTab;

public abstract class ZeroBitesSearchTypeMap {
    public static final int[] $SwitchMap$sections$SearchSection;

    static {
        int[] iArr = new int[SearchTab.values().length];
        // The NoSuchFieldError is swallowed so that a constant missing at runtime leaves its slot
        // at 0 instead of failing class initialization.
        try {
            iArr[SearchTab.RECIPES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SearchTab.RESULTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SearchTab.ZERO_BITES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$sections$SearchSection = iArr;
    }
}
