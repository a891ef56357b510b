/*
 * Immutable pairing of one community data item with its user.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.common.db.entities.User

data class PostsWithUser(
    val communityData: CommunityData,
    val user: User
)
