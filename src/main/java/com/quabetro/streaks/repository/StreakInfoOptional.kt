/*
 * Mirrors StreakInfo with nullable or defaulted fields so a partial JSON payload can be parsed.
 * build() then fills the gaps to produce a complete StreakInfo. userId is the only field without a
 * default.
 */
package com.quabetro.streaks.repository

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

public data class StreakInfoOptional(
    @field:SerializedName("started")
    public var startDate: DateTime? = null,

    @field:SerializedName("length")
    public var streakLength: Int? = null,

    @field:SerializedName("user_id")
    public var userId: String,

    @field:SerializedName("percentile")
    public var percentile: Double = 0.0,

    @field:SerializedName("record_length")
    public var record: Int? = null,
) {
    /** Converts to a [StreakInfo], using the current time and zero lengths for missing values. */
    public fun build(): StreakInfo {
        // The percentile passes straight through. A payload with only user_id yields length 0,
        // record 0 and a start date of now.
        return StreakInfo(
            startDate = startDate ?: DateTime.now(),
            streakLength = streakLength ?: 0,
            userId = userId,
            percentile = percentile,
            record = record ?: 0
        )
    }
}
