package com.evdanor.itb.common.utils

import org.joda.time.DateTime

/** The bounds of a calendar day, for queries over one day's rows. */
object TimeUtils {
    /** The first millisecond of [date]'s day. */
    @JvmStatic
    fun getMiniTimeOfTheDay(date: DateTime): DateTime = date.withTimeAtStartOfDay()

    /** The last millisecond of [date]'s day. */
    @JvmStatic
    fun getMaxTimeOfTheDay(date: DateTime): DateTime = date.millisOfDay().withMaximumValue()
}
