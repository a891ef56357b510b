/*
 * Lists home menu actions as enum constants. getEntries returns them as a list in declaration
 * order, which HomeEvents indexes by position.
 */
package com.evdanor.itb.common.eventbus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MenuEvent {
    ACTIVITY,
    FOOD,
    WEIGHT,
    SCAN,
    CALCULATOR,
    CHECKS,
    VOICE_TRACK,
    NOTES,
    ZERO_BITES,
    RESTAURANTS,
    CREATE_FOOD,
    CREATE_RECIPE,
    BEERS,
    SNACKS,
    MY_FOOD,
    MY_FAVORITES,
    MY_RECIPES,
    NOTIFICATIONS,
    MY_GROUPS,
    POST_IN_COMMUNITY,
    UPGRADE_PRO;

    // All constants in declaration order, looked up by index
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * A constant's index is its place in the declaration above, so inserting or reordering
     * constants changes which action a given position selects.
     */
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
