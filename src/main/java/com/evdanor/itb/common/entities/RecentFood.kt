package com.evdanor.itb.common.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * lastModified defaults to null and isDeleted to false when not supplied.
 */
@Parcelize
data class RecentFood(
    @SerializedName("foodId")
    val foodId: String,
    @SerializedName("last_modified")
    val lastModified: LocalDateTime? = null,
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false,
    /** Set once the entry has been sent back to the server (FoodRepository.updateRecentFoods). */
    @SerializedName("is_uploaded")
    val isUploaded: Boolean = false,
) : Parcelable
