/*
 * Watches a boolean State through snapshotFlow and calls loadMore each time it turns true,
 * suspending until cancelled.
 */
package com.selrovan.compose.widgets

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

suspend fun LoadMoreEffect(
    shouldLoadMore: State<Boolean>,
    loadMore: () -> Unit
) {

    snapshotFlow {
        shouldLoadMore.value
    }.collect { shouldLoad ->
        if (shouldLoad) {
            loadMore()
        }
    }
}
