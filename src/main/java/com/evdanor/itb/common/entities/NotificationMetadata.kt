/*
 * Gson-mapped metadata that names a post, its parent, and a discussion page number.
 */
package com.evdanor.itb.common.entities

import com.google.gson.annotations.SerializedName

data class NotificationMetadata(
    @SerializedName("id")
    val postId: String? = null,
    @SerializedName("parent_id")
    val parentId: String? = null,
    @SerializedName("discussion_page")
    val page: Int,
)
