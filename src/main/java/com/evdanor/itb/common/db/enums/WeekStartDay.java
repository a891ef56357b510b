package com.evdanor.itb.common.db.enums;

import androidx.annotation.StringRes;

import com.evdanor.itb.common.R;

/** First day of the user's week; {@link #dayValue()} is 0 for Sunday through 6 for Saturday. */
public enum WeekStartDay {
    SUNDAY(0),
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6);

    private final int day;

    WeekStartDay(int day) {
        this.day = day;
    }

    public int dayValue() {
        return day;
    }

    @StringRes
    public int getWeekStartTitleRes() {
        switch (this) {
            case MONDAY:
                return R.string.week_start_monday;
            case TUESDAY:
                return R.string.week_start_tuesday;
            case WEDNESDAY:
                return R.string.week_start_wednesday;
            case THURSDAY:
                return R.string.week_start_thursday;
            case FRIDAY:
                return R.string.week_start_friday;
            case SATURDAY:
                return R.string.week_start_saturday;
            case SUNDAY:
            default:
                return R.string.week_start_sunday;
        }
    }
}
