package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.FetchGroupsPageCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GroupsHomeLoader(private val viewModel: GroupsHomeViewModel) {

    suspend fun load() {
        viewModel.refreshingState.value = true
        try {
            val userId = viewModel.userRepository.user?.id
            if (userId != null) {
                val page = withContext(
                    Dispatchers.IO,
                    FetchGroupsPageCoroutine(
                        viewModel.groupRepository,
                        userId,
                        viewModel.pageIndex,
                        10,
                    )
                )
                val groupCounts = viewModel.toGroupCounts(page)
                // An empty page sets hasMore false; any non-empty page keeps it true, even with
                // fewer than 10 groups.
                viewModel.hasMore = groupCounts.isNotEmpty()
                viewModel.groupCounts.addAll(groupCounts)
                // Emits the full accumulated list, not only the page just fetched.
                viewModel.joinFlow.emit(viewModel.groupCounts)
                delay(100)
                viewModel.collectGroupsUnreadCounts(groupCounts, viewModel.unreadFlow)
            }
        } catch (e: Exception) {
            viewModel.errorFlow.emit(e.localizedMessage ?: e.message ?: "Empty error: $e")
        }
        // Reached after success, a null user id or a caught Exception.
        viewModel.refreshingState.value = false
    }
}
