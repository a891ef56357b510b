/*
 * Renders the tab chip at a given index. A chip counts as selected when its title equals the
 * localized label of the selected section, so selection is matched by displayed text, not by
 * identity. Default tabs use a filled chip and locked tabs use an outlined chip. Both build a
 * TabSelectAction with the same index, tab, action, scroll objects and context.
 */
package com.evdanor.itb.business.ui.search

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.selrovan.compose.widgets.ButtonWidgets
import com.selrovan.compose.widgets.TabModel
import com.selrovan.compose.widgets.TabState
import kotlinx.coroutines.CoroutineScope
import searchmodel.SearchTab as SearchSection

class TabItemContent(
    private val items: List<TabModel>,
    private val selectedTab: SearchSection,
    private val tabModifier: Modifier,
    private val tabTitleStyle: TextStyle,
    private val tabShape: RoundedCornerShape,
    private val tabContentPadding: PaddingValues,
    private val onAction: (sel: Any) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState,
    private val zeroBitesTitle: String,
    private val context: Context,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must be within items; an index outside the list throws.
        val tabItem = items[index]

        // The label is resolved during composition in the current locale. If two tabs had the same
        // title as this label, both would show as selected.
        val selectedItem = stringResource(id = selectedTab.labelResource)

        when (tabItem.state) {
            TabState.DEFAULT -> {
                // The last TabSelectAction argument is 0 here and 1 in the locked branch; that
                // number is the only difference between the two click actions.
                ButtonWidgets.chipButton(
                    modifier = tabModifier,
                    title = tabItem.title,
                    selected = selectedItem == tabItem.title,
                    textStyle = tabTitleStyle,
                    shape = tabShape,
                    contentPadding = tabContentPadding,
                    onClick = TabSelectAction(
                        index,
                        tabItem,
                        onAction,
                        coroutineScope,
                        scrollState,
                        zeroBitesTitle,
                        context,
                        0
                    ),
                )
            }

            TabState.LOCKED -> {
                // Locked tabs still respond to clicks; they differ only in the outlined style and
                // the number passed to their action.
                ButtonWidgets.outlineChipButton(
                    modifier = tabModifier,
                    title = tabItem.title,
                    selected = selectedItem == tabItem.title,
                    textStyle = tabTitleStyle,
                    shape = tabShape,
                    contentPadding = tabContentPadding,
                    onClick = TabSelectAction(
                        index,
                        tabItem,
                        onAction,
                        coroutineScope,
                        scrollState,
                        zeroBitesTitle,
                        context,
                        1
                    ),
                )
            }
        }
    }
}
