package com.evdanor.itb.common.utils

import java.util.Locale

/** A count in short form for a list row: 950, 1.2K, 3.4M. */
object CountFormatter {
    @JvmStatic
    fun format(count: Int): String = when {
        count < 1_000 -> count.toString()
        count < 999_950 -> String.format(Locale.US, "%.1fK", count / 1_000.0)
        else -> String.format(Locale.US, "%.1fM", count / 1_000_000.0)
    }
}
