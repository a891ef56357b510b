/*
 * Enumerates the kinds of diary entry, each with a fixed integer code, and classifies them: which
 * are meals, which need conversion, which are not copied forward, and which meal fits the current
 * hour.
 */
package com.evdanor.itb.common.db.enums;

import com.evdanor.itb.common.entities.MealType;
import com.google.common.base.CaseFormat;

import java.time.LocalDateTime;

public enum DiaryEntryType {
    BREAKFAST(0),
    LUNCH(1),
    DINNER(2),
    SNACK(3),
    ACTIVITY(4),
    NOTE(5),
    WEIGHT(6),
    REDEEMWEEKLY(7),
    REDEEMACTIVITY(8),
    FITBIT(9),
    HEALTHKIT(10),
    CHECKS(11),
    PROGRESS(12);

    /**
     * Explicit integer code returned by typeValue; it is set per constant rather than taken from
     * ordinal(), so reordering the constants does not change it.
     */
    private final int type;

    DiaryEntryType(int type) {
        this.type = type;
    }

    /**
     * Picks a meal from the device's local hour: 0–10 is breakfast, 11–13 lunch and 14–16 snack;
     * for example 13:30 gives hour 13, which fails the first test and passes hour < 14, so LUNCH.
     */
    public static DiaryEntryType instanceFromHour() {
        LocalDateTime now = LocalDateTime.now();
        int hour = now.getHour();
        if (hour <= 10) {
            return DiaryEntryType.BREAKFAST;
        } else if (hour < 14) {
            return DiaryEntryType.LUNCH;
        } else if (hour < 17) {
            return DiaryEntryType.SNACK;
        } else {
            // From 5pm until midnight, return dinner.
            return DiaryEntryType.DINNER;
        }
    }

    /**
     * True for the four meals and ACTIVITY; every other type returns false.
     */
    public boolean needConvert() {
        return this == BREAKFAST
                || this == LUNCH
                || this == SNACK
                || this == DINNER
                || this == ACTIVITY;
    }

    // 是否属于特殊项
    public boolean notCopyToNext() {
        // Four types give true; all others, including NOTE, WEIGHT and the meals, give false.
        return this == REDEEMWEEKLY
                || this == REDEEMACTIVITY
                || this == FITBIT
                || this == HEALTHKIT;
    }

    /**
     * Turns the constant name into upper camel case with Guava, e.g. BREAKFAST becomes
     * "Breakfast"; names without underscores, such as REDEEMWEEKLY, become "Redeemweekly".
     */
    public String toMealString() {
        return CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, toString());
    }

    public MealType toMealType() {
        switch (this) {
            case BREAKFAST:
                return MealType.BREAKFAST;
            case LUNCH:
                return MealType.LUNCH;
            case DINNER:
                return MealType.DINNER;
            case SNACK:
                return MealType.SNACK;
            default:
                // Every non-meal type, such as ACTIVITY or NOTE, lands here.
                return MealType.NONE;
        }
    }

    public int typeValue() {
        return type;
    }
}
