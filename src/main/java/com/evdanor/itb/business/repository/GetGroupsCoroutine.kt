/*
 * Suspending extension that returns fetchMyGroups for the arguments 1 and Int.MAX_VALUE in a
 * single call.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Group

suspend fun GroupUnreadRepository.getGroupsCoroutine(): List<Group> {
    return requestManager.api.fetchMyGroups(1, Int.MAX_VALUE)
}
