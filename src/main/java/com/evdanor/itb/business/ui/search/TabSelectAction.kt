/*
 * On selection, launches a scroll toward the tab and reports the SearchTab whose label matches the
 * tab title.
 */
package com.evdanor.itb.business.ui.search

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import com.selrovan.compose.widgets.TabModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import searchmodel.SearchTab

class TabSelectAction(
    val index: Int,
    val tab: TabModel,
    val onSelected: (SearchTab) -> Unit,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val zeroBitesTitle: String,
    val context: Context,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        // The scroll runs in its own coroutine, so onSelected is called without waiting for it to
        // finish.
        coroutineScope.launch {
            ScrollToItemCoroutine(listState, index, tab, zeroBitesTitle).invoke()
        }
        // first throws if no SearchTab label equals the title.
        onSelected(SearchTab.entries.first { context.resources.getString(it.labelResource) == tab.title })
    }

}
