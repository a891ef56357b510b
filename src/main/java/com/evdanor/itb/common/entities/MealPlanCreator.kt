package com.evdanor.itb.common.entities

import android.os.Parcelable
import json.SerializedKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class MealPlanCreator(
    @SerializedKey("id")
    val id: String,
    @SerializedKey("username")
    val username: String?,
    @SerializedKey("name")
    val name: String?,
    @SerializedKey("profilePhotoUrl")
    val profilePhotoUrl: String,
    @SerializedKey("total_users_count")
    val mealPlanFollowers: Int
) : Parcelable {
    /**
     * Uses username when present; if it is null or empty, uses name, or "" when name is null.
     */
    val displayName: String
        get() = if (username.isNullOrEmpty()) name ?: "" else username
}
