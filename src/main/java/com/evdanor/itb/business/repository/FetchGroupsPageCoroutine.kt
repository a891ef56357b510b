/*
 * Suspends on the API for one page of a user's groups, returned unchanged.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Group

suspend fun GroupUnreadRepository.fetchGroupsPage(userId: String, page: Int, pageSize: Int): List<Group> {
    return (requestManager.api.fetchUserGroups(userId, page, pageSize))
}
