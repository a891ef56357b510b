package com.selrovan.compose.widgets

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls [listState] to the supplied [item] section; animates if requested.
 */
suspend fun scrollToItem(
    animateScroll: Boolean,
    listState: LazyListState,
    item: SectionIndexItem,
) {
    // Both calls suspend. The animated one returns only when the animation ends or is cancelled.
    if (animateScroll) {
        listState.animateScrollToItem(item.position)
    } else {
        listState.scrollToItem(item.position)
    }
}
