/*
 * Maps the ordinals of seven PreferenceItem constants to case numbers 1 to 7. The order is WEIGHT,
 * HEIGHT, NEXT_WEEK_STARTS, EXTRA_ALLOWANCE, ACTIVITY_ALLOWANCE, SECONDARY_METRIC, API_ENDPOINT. A
 * switch reads map[item.ordinal()] and branches on these fixed numbers.
 */
package com.selrovan.account.preferences;

public abstract class PreferenceTypeSwitchMap {
    public static final int[] $SwitchMap$com$selrovan$account$preferences$PreferenceType;

    static {
        // The array is sized by values().length, so any constant not listed keeps slot 0 and
        // matches no numbered case.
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
