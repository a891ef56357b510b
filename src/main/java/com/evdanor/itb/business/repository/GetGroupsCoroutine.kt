package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Group

suspend fun CommunityPresenter.getGroupsCoroutine(): List<Group> {
    // Nothing is caught here, so API failures reach the caller.
    return dataSource.api.getMyGroups(1, Int.MAX_VALUE)
}
