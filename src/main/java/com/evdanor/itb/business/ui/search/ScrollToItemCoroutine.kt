/*
 * Animates a lazy list so the tab at the given index moves toward the viewport centre, less 30dp
 * of padding.
 */
package com.evdanor.itb.business.ui.search

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.TabModel

class ScrollToItemCoroutine(
    private val listState: LazyListState,
    private val index: Int,
    private val tab: TabModel,
    private val zeroBitesTitle: String
) {
    suspend operator fun invoke() {
        // Only items that are currently laid out are found, so an index that is off screen makes
        // this do nothing.
        val itemInfo = listState.layoutInfo.visibleItemsInfo.find { it.index == index }
        if (itemInfo != null) {
            // For the tab titled zeroBitesTitle, the offset is half the item size instead of a
            // centring on the viewport.
            val centerOffset = if (tab.title == zeroBitesTitle) {
                itemInfo.size / 2
            } else {
                val viewportCenter = listState.layoutInfo.viewportSize.width / 2
                val itemCenter = itemInfo.size / 2
                viewportCenter - itemCenter
            }
            val padding = (30.dp.value * Resources.getSystem().displayMetrics.density).toInt()
            // Example: viewport 400 wide and item size 100 give a center offset of 150. At density 1
            // the scroll offset is then -(150 - 30) = -120.
            listState.animateScrollToItem(index, -(centerOffset - padding))
        }
    }
}
