package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.base.BaseViewModel

/**
 * The Community tab's view model: the repository whose unread count the tab bar shows, and the
 * child tab last picked, so that a recreated view opens it again.
 */
class HomeCommunityViewModel(val communityRepository: CommunityRepository) : BaseViewModel() {
    var pageIndex: Int = 0
}
