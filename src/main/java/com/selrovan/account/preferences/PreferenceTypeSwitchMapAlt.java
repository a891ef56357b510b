/*
 * Builds the same table as PreferenceTypeSwitchMap, giving the same seven PreferenceItem constants
 * the numbers 1 to 7 by ordinal. For example, if HEIGHT were declared first in the enum, map[0]
 * would be 2, so a switch on HEIGHT still lands on case 2.
 */
package com.selrovan.account.preferences;

public abstract class PreferenceTypeSwitchMapAlt {
    public static final int[] $SwitchMap$com$selrovan$account$preferences$PreferenceType;

    static {
        // Each constant has its own try block, so a constant missing at run time leaves only its
        // slot at 0 and the other slots are still filled.
        int[] map = new int[PreferenceItem.values().length];
        try {
            map[PreferenceItem.WEIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PreferenceItem.HEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PreferenceItem.NEXT_WEEK_STARTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PreferenceItem.EXTRA_ALLOWANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PreferenceItem.ACTIVITY_ALLOWANCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PreferenceItem.SECONDARY_METRIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PreferenceItem.API_ENDPOINT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selrovan$account$preferences$PreferenceType = map;
    }
}
