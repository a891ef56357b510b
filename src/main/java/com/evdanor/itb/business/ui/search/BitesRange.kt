/*
 * Models an optional numeric filter. NoRange accepts any value, while Range accepts only values
 * from its from to its to bound, with both ends included.
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BitesRange : Parcelable {
    @Parcelize
    object NoRange : BitesRange()

    @Parcelize
    data class Range(
        val from: Float,
        val to: Float
    ) : BitesRange() {
        override fun contains(d: Double): Boolean {
            // The Float bounds widen to Double, so Range(5f, 8f) accepts 5.0 and rejects 8.5.
            return d <= to && from <= d
        }
    }

    // Without a range every value is accepted
    open operator fun contains(d: Double): Boolean {
        return true
    }
}
