package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.common.db.entities.User

/**
 * Pairs community data with a user; data-class equality compares both fields.
 */
internal data class PostsWithUser(
    val communityData: CommunityData,
    val user: User,
)
