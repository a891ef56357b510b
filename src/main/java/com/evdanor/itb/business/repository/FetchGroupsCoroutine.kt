/*
 * Suspends on the API call and returns recommended groups unchanged.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Group

suspend fun GroupUnreadRepository.fetchGroups(): List<Group> {
    return (requestManager.api.fetchRecommendedGroups())
}
