package com.quabetro.streaks.repository

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName as SerializedKey

public data class StreakInfoOptional(
    @field:SerializedKey("started")
    public var startDate: DateTime? = null,

    @field:SerializedKey("length")
    public var streakLength: Int? = null,

    @field:SerializedKey("user_id")
    public var userId: String,

    @field:SerializedKey("percentile")
    public var percentile: Double = 0.0,

    @field:SerializedKey("record_length")
    public var record: Int? = null,
) {
    /** Converts to a [StreakInfo], using the current time and zero lengths for missing values. */
    public fun build(): StreakInfo {
        // A missing start date becomes the time of this call, so two build() calls on the same
        // object can return different dates. Percentile is already 0.0 when absent.
        return StreakInfo(
            startDate = startDate ?: DateTime.now(),
            streakLength = streakLength ?: 0,
            userId = userId,
            percentile = percentile,
            record = record ?: 0
        )
    }
}
