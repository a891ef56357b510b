/*
 * Suspending extension that asks the API for the unread post count of one group id.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.GroupUnreadPostCount

suspend fun GroupUnreadRepository.getGroupUnreadCountCoroutine(groupId: String): GroupUnreadPostCount {
    return requestManager.api.getGroupUnreadPostCount(groupId)
}
