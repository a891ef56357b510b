/*
 * Holds a complete streak record with no nullable fields. Gson maps it from JSON keys such as
 * "length" and "record_length", and it is parcelable so it can be passed between Android
 * components.
 */
package com.quabetro.streaks.repository

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

@Parcelize
public data class StreakInfo(
    @field:SerializedName("started")
    public val startDate: DateTime,
    @field:SerializedName("length")
    public val streakLength: Int,
    @field:SerializedName("user_id")
    public val userId: String,
    @field:SerializedName("percentile")
    public val percentile: Double,
    @field:SerializedName("record_length")
    public val record: Int,
) : Parcelable
