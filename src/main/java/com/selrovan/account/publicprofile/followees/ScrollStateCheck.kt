package com.selrovan.account.publicprofile.followees

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollStateCheck(
    private val lazyListState: LazyListState,
    private val mode: Int,
) : () -> Any {
    /**
     * The result type depends on mode: Boolean for 0, 1 and 2, and the Int index for any other
     * value.
     */
    override fun invoke(): Any = when (mode) {
        0, 1 -> {
            // scrolled past the first item
            lazyListState.firstVisibleItemIndex > 0
        }
        2 -> {
            // bottom reached: scrolled past the first item
            // and the last visible item is the end of the list
            val firstVisible = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()
            val lastVisible = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            val totalItems = lazyListState.layoutInfo.totalItemsCount
            // Nothing visible gives false. With 10 items, index 9 must be visible and index 0 must
            // not be first.
            firstVisible != null && lastVisible != null &&
                firstVisible.index > 0 && lastVisible.index == totalItems - 1
        }
        else -> {
            // index of the first visible item
            lazyListState.firstVisibleItemIndex
        }
    }
}
