/*
 * Lists the meal plan categories and gives each a lowercase string form. It also exposes a cached
 * entries list built once from values() in declaration order.
 */
package com.evdanor.itb.common.entities;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;

public enum MealPlanCategory {
    FEATURED,
    POPULAR,
    MINE,
    NEWEST,
    FOLLOWING;

    private static final EnumEntries<MealPlanCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MealPlanCategory> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String toString() {
        // Returns lowercase text, so MINE gives "mine", while name() still gives "MINE". A
        // constant added without its own case reaches the default branch and throws
        // NoWhenBranchMatchedException.
        String str;
        switch (this) {
            case FEATURED:
                str = "featured";
                break;
            case POPULAR:
                str = "popular";
                break;
            case NEWEST:
                str = "newest";
                break;
            case MINE:
                str = "mine";
                break;
            case FOLLOWING:
                str = "following";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
