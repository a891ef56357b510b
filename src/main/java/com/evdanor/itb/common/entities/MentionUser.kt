/*
 * A mentionable user parsed from JSON; the photo URL is optional and defaults to null.
 */
package com.evdanor.itb.common.entities

import com.google.gson.annotations.SerializedName

data class MentionUser(
    @SerializedName("id") val id: String,
    @SerializedName("username") val username: String,
    @SerializedName("profilePhotoUrl") val profilePhotoUrl: String? = null,
)
