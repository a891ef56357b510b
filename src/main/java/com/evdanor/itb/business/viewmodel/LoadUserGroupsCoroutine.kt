/*
 * Loads a user's groups, wraps each with a notification count of 0, appends them to the view
 * model's list and publishes that list; loading is flagged meanwhile and any exception becomes a
 * message on the post flow.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.bean.FilterUserGroupBean
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import kotlinx.coroutines.delay

internal class LoadUserGroupsCoroutine(
    private val viewModel: UserGroupsViewModel,
    private val bean: FilterUserGroupBean,
    private val userId: String
) {
    suspend fun run() {
        val viewModel = viewModel
        val loadingState = viewModel.loadingState
        loadingState.value = true
        try {
            val groups = viewModel.groupRepository.filterUserGroups(bean.userId, bean.key)
            val items = groups.map { GroupWithNotificationCount(it, 0) }
            viewModel.groupsList.addAll(items)
            viewModel.unreadCountFlow.emit(viewModel.groupsList)
            viewModel.loadingState.value = false
            delay(100L)
            // Counts are refreshed only if the requested user is still the current one.
            if (userId == viewModel.userRepository.user?.id) {
                viewModel.refreshUnreadCounts(items, viewModel.groupEventFlow)
            }
        } catch (e: Exception) {
            val errMsg = e.localizedMessage ?: e.message ?: "Empty error: $e"
            viewModel.postFlow.emit(errMsg)
        }
        // Also reached after a failure.
        viewModel.loadingState.value = false
    }
}
