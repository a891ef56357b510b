package com.google.android.material.datepicker;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in (stubs/): the UTC calendar and date format helpers that app.shared.CommonUtils' date-range formatting calls
 * under this name (written from those calls; Material keeps its own package-private). Dates are days at midnight UTC,
 * as the date picker stores them.
 */
public final class h0_2 {
    private h0_2() {
    }

    /** Today, at midnight UTC. */
    public static Calendar f() {
        Calendar now = Calendar.getInstance();
        Calendar today = g(null);
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /** A UTC calendar at the date of the given one, or at midnight of the epoch when it is null. */
    public static Calendar g(Calendar raw) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        if (raw != null) {
            utc.setTimeInMillis(raw.getTimeInMillis());
        }
        return utc;
    }

    /** The locale's format for the skeleton (such as "MMMd"), in UTC. */
    public static DateFormat b(String skeleton, Locale locale) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
