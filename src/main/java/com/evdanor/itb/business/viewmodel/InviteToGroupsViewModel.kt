package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.common.base.BaseViewModel
import community.CommunityHandler

/**
 * CommunityHandler calls are forwarded to the injected communityHandler.
 */
class InviteToGroupsViewModel(
    private val communityGroupRepository: GroupUnreadRepository,
    private val communityHandler: CommunityHandler
) : BaseViewModel(), CommunityHandler by communityHandler {
    /**
     * Callers add and remove the chosen users here.
     */
    val selectedUsers = mutableListOf<CommunityUserState>()
}
