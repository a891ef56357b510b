package com.evdanor.itb.common.entities

import ka.b_2

/**
 * page has no default, so every instance must supply it.
 */
data class NotificationMetadata(
    @b_2("id")
    val postId: String? = null,
    @b_2("parent_id")
    val parentId: String? = null,
    @b_2("discussion_page")
    val page: Int,
)
