/*
 * Lists where a food record came from, each constant carrying an explicit integer code returned by
 * typeValue.
 */
package com.evdanor.itb.common.db.enums;

public enum FoodSource {
    CUSTOM(0),
    LOCAL(1),
    DAILYBURN(2),
    ONLINE(3),
    TRASH(4),
    V5(5),
    NO_RECENT(6),
    NUTRITIONIX_V2_NEW(7);

    private final int type;

    FoodSource(int type) {
        this.type = type;
    }

    public int typeValue() {
        return type;
    }
}
