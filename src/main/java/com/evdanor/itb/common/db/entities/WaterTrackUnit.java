/*
 * Water-tracking units, each mapped to a description string resource and a plural title resource.
 * getEntries exposes a fixed entries list built once from values() for Kotlin callers.
 */
package com.evdanor.itb.common.db.entities;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.evdanor.itb.common.R;

import org.jetbrains.annotations.NotNull;

public enum WaterTrackUnit {
    CUP, BOTTLE, JUG;

    @NotNull
    public static kotlin.enums.EnumEntries<WaterTrackUnit> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries<WaterTrackUnit> $ENTRIES =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    @StringRes
    public final int getDescriptionRes() {
        return switch (this) {
            case CUP -> R.string.cup_description;
            case BOTTLE -> R.string.bottle_description;
            case JUG -> R.string.jug_description;
        };
    }

    /**
     * Returns a plurals resource, so callers pick the wording by quantity.
     */
    @PluralsRes
    public final int getTitleRes() {
        return switch (this) {
            case CUP -> R.plurals.cups;
            case BOTTLE -> R.plurals.bottles;
            case JUG -> R.plurals.jugs;
        };
    }
}
