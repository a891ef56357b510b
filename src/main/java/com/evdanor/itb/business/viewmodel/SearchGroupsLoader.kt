/*
 * Fetches one page of group search results, appends it to the view model's accumulated groups and
 * reports loading, success or error through refreshTrigger. The query uses the view model's page
 * with a page size of 20; this loader never advances page. After success, unread counts are
 * emitted for the new page only.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.SearchGroupsCoroutine
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ErrorHandler
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

class SearchGroupsLoader(
    private val viewModel: SearchGroupsViewModel,
    private val searchKey: String,
    private val categoryId: String,
    private val categoryName: String
) {
    suspend fun load() {
        viewModel.refreshTrigger.emit(Resource.loading(null))
        try {
            val result = SearchGroupsCoroutine(
                viewModel.groupRepository,
                searchKey,
                categoryId,
                categoryName,
                viewModel.page,
                20
            ).run()

            val groups = result.map { group ->
                GroupWithNotificationCount(group, 0)
            }

            viewModel.run {
                viewModel.groups.addAll(groups)
                // Uses the accumulated total, not this page. A first page of 20 gives true. A
                // first page of 5 gives false. An empty page always gives false.
                isSearching = !(groups.isEmpty()
                        || viewModel.groups.size < 20)
                refreshTrigger.emit(
                    Resource.success(
                        viewModel.groups
                    )
                )
                delay(100)
                emitUnreadCounts(groups, queryFlow)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as an error.
            throw e
        } catch (e: Exception) {
            val error = ErrorHandler.handleException(e)
            viewModel.refreshTrigger.emit(Resource.error<List<GroupWithNotificationCount>>(error.errorCode, error.message, null))
        }
    }
}
