/*
 * Starts paged followee loads for a FolloweesProdViewModel. Each accepted request cancels the view
 * model's previous fetchJob and launches FetchFolloweesPageCoroutine in the view model's scope. On
 * completion, that coroutine's callback clears the busy flag, keeps the page in pendingResult and
 * passes it to addUsers. viewModel must be assigned before any fetch call. If refreshing is false,
 * a call only turns off canLoadMore.
 */
package com.evdanor.itb.common.utils

import androidx.lifecycle.viewModelScope
import com.selrovan.account.publicprofile.followees.FetchFolloweesPageCoroutine
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
import kotlinx.coroutines.launch
import com.evdanor.itb.common.entities.CommunityUser

class FolloweesFetcher {

    lateinit var viewModel: FolloweesProdViewModel

    private var requestId = 0
    private var running = false
    var refreshing = false
    var pendingResult: Any? = null

    // The view model's mode picks the list; each call asks for the next page.
    fun fetchFollowers(userId: String) = fetchFollowees(userId)

    fun fetchFollowings(userId: String) = fetchFollowees(userId)

    fun loadNextPage() = fetchFollowees(lastUserId)

    private var lastUserId: String? = null

    fun fetchFollowees(userId: String? = viewModel.userId) {
        lastUserId = userId
        // While a page is loading, a call is dropped after it updates lastUserId, which
        // loadNextPage reuses.
        if (running) return

        val vm = viewModel
        if (!refreshing) {
            vm.canLoadMore = false
            return
        }

        // A null id launches nothing, so running stays false and later calls are not blocked.
        running = userId != null
        // Each launch gets a fresh, increasing id, which is passed to the coroutine along with the
        // callback.
        val id = ++requestId
        val onResult = { result: List<CommunityUser> ->
            running = false
            pendingResult = result
            vm.addUsers(result)
        }

        userId?.let { userId ->
            vm.fetchJob?.cancel()
            vm.fetchJob = vm.viewModelScope.launch { FetchFolloweesPageCoroutine(vm, userId, id, onResult) }
        }
    }
}
