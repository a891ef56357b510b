package com.evdanor.itb.common.utils

import java.util.Locale

/** A number as the screens print it: rounded to [decimals] places, then [suffix] (" cals", "%", ...). */
object NumberFormatUtils {
    @JvmStatic
    fun format(value: Double, suffix: String, decimals: Int): String =
        String.format(Locale.US, "%.${decimals}f", value) + suffix

    @JvmStatic
    fun format(value: Double, decimals: Int): String = format(value, "", decimals)
}
