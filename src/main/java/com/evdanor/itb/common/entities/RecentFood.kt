package com.evdanor.itb.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import serialization.SerializedKey
import java.time.LocalDateTime

/**
 * lastModified defaults to null and isDeleted to false when not supplied.
 */
@Parcelize
data class RecentFood(
    @SerializedKey("foodId")
    val foodId: String,
    @SerializedKey("last_modified")
    val lastModified: LocalDateTime? = null,
    @SerializedKey("is_deleted")
    val isDeleted: Boolean = false,
) : Parcelable
