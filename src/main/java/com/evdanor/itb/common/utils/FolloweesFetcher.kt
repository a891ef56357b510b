package com.evdanor.itb.common.utils

import androidx.lifecycle.viewModelScope
import com.selrovan.account.publicprofile.followees.FetchFolloweesPageCoroutine
import com.selrovan.account.publicprofile.followees.FolloweesProdViewModel
import kotlinx.coroutines.launch

class FolloweesFetcher {

    lateinit var viewModel: FolloweesProdViewModel

    private var requestId = 0
    private var running = false
    var refreshing = false
    private var pendingResult: Any? = null

    fun fetchFollowees() {
        // Only one request runs at a time, and calls made while one is running are dropped.
        if (running) return

        val vm = viewModel
        // When not refreshing, no request is made and loading more is switched off.
        if (!refreshing) {
            vm.canLoadMore = false
            return
        }

        running = true
        // Each launched request gets a new id. running clears only when onResult is called.
        val id = ++requestId
        val onResult = { result: Any? ->
            running = false
            pendingResult = result
        }

        vm.userId?.let { userId ->
            vm.fetchJob?.cancel()
            vm.fetchJob = vm.viewModelScope.launch(block = FetchFolloweesPageCoroutine(vm, userId, id, onResult))
        }
    }
}
