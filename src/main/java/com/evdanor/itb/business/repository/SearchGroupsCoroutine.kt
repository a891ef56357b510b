/*
 * Passes a group search, with its optional key, category id, category name and paging values,
 * straight to the API and returns the groups it finds.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.Group

class SearchGroupsCoroutine(
    private val owner: GroupUnreadRepository,
    private val searchKey: String?,
    private val categoryId: String?,
    private val categoryName: String?,
    private val page: Int,
    private val size: Int
) {

    suspend fun run(): List<Group> {
        val api = owner.requestManager.api
        return api.searchGroups(searchKey, categoryId, categoryName, page, size)
    }
}
