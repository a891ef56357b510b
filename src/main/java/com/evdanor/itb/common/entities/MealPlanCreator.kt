/*
 * Holds a meal plan creator's profile as read from JSON, and can be passed as a Parcelable.
 */
package com.evdanor.itb.common.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MealPlanCreator(
    @SerializedName("id")
    val id: String,
    @SerializedName("username")
    val username: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("profilePhotoUrl")
    val profilePhotoUrl: String,
    @SerializedName("total_users_count")
    val mealPlanFollowers: Int
) : Parcelable {
    /**
     * Uses username first, then name when username is null or empty, and an empty string if both
     * are missing, so it is never null.
     */
    val displayName: String
        get() = if (username.isNullOrEmpty()) name ?: "" else username
}
