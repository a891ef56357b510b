package com.quabetro.streaks.repository

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Every field is non-null. Partial server data should go through StreakInfoOptional.build().
 */
@Parcelize
public data class StreakInfo(
    @field:SerializedKey("started")
    public val startDate: DateTime,
    @field:SerializedKey("length")
    public val streakLength: Int,
    @field:SerializedKey("user_id")
    public val userId: String,
    @field:SerializedKey("percentile")
    public val percentile: Double,
    @field:SerializedKey("record_length")
    public val record: Int,
) : Parcelable
