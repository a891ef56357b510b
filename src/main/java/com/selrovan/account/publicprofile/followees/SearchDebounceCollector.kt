/*
 * Restarts the followee list whenever the search text settles. The view model's state is mapped to
 * its search text, repeated values are dropped, and a value passes only after 300 ms with no newer
 * one. So typing "a", "ab", "abc" in quick succession triggers one reset, for "abc", and
 * collectLatest cancels a reset still running when a newer query arrives.
 */
package com.selrovan.account.publicprofile.followees

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class SearchDebounceCollector(
    private val viewModel: FolloweesProdViewModel
) {
    suspend operator fun invoke() {
        viewModel.state
            .map { it.searchText }
            .distinctUntilChanged()
            .debounce(300)
            .collectLatest {
                SearchResetCollector(viewModel).invoke(it)
            }
    }

    class SearchResetCollector(private val viewModel: FolloweesProdViewModel) {
        suspend operator fun invoke(query: String) {
            // Clear the paginator and the list state, then load the first page again
            val paginator = viewModel.followeePaginator
            // Paginator and list go back to page 0, empty, expecting more and not loading before
            // loadNextPage fetches the first page.
            paginator.hasMore = true
            paginator.isLoading = false
            paginator.page = 0
            paginator.items = emptyList()
            val owner = paginator.viewModel
            owner.followees = emptyList()
            owner.state.value = owner.state.value.copy(followees = emptyList())
            owner.isRefreshing = true
            paginator.loadNextPage()
        }
    }
}
