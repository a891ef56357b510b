/*
 * Suspending extension that returns the group categories fetched through the repository's request
 * manager API.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Category

suspend fun GroupUnreadRepository.getCategoriesCoroutine(): List<Category> {
    return requestManager.api.fetchGroupCategories()
}
