/*
 * Shows the shortcut editor: a scrolling column of active shortcuts and shortcuts on offer, under
 * a Done button pinned to the bottom. State comes from the view model's uiState flow. Each list
 * gets ShortcutActionHandler objects that carry the view model and an action number.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.myprofile.DeferredAction
import androidx.compose.material.Button
import com.selrovan.mainmenu.R
import theme2.currentQuabetroColors

@Composable
fun ShortcutSelectorScreen(
    viewModel: ShortcutSelectorViewModel,
    onDoneClicked: DeferredAction
) {
    // collectAsState recomposes the screen on each new uiState value, which rebuilds both lists.
    val shortcutUiState by viewModel.uiState.collectAsState()

    Box(contentAlignment = Alignment.BottomCenter) {
        // Each list fills a single item, so its rows are composed together rather than lazily one
        // by one. The 90dp bottom padding lets the last rows scroll clear of the Done panel, which
        // is at least 10 + 50 + 20 = 80dp tall.
        LazyColumn(
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 90.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The active shortcuts (remove: action 0, reorder: 1), then those on offer (add).
            item { ShortcutList(shortcutUiState.activeShortcuts, ShortcutActionHandler(viewModel, 0), ShortcutActionHandler(viewModel, 1)) }
            item { InactiveShortcutList(shortcutUiState.inactiveShortcuts, shortcutUiState.canAddShortcuts, ShortcutActionHandler(viewModel, 2)) }
        }

        // The opaque viewBackground hides list rows that scroll beneath the button.
        Box(
            modifier = Modifier
                .background(MaterialTheme.currentQuabetroColors.viewBackground)
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // onDoneClicked runs once saveShortcuts has saved the list.
            Button(
                modifier = Modifier
                    .heightIn(min = 50.dp)
                    .fillMaxWidth(),
                onClick = { viewModel.saveShortcuts(); onDoneClicked() }
            ) {
                DoneButtonLabel()
            }
        }
    }
}
