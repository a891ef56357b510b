/*
 * Lays out the Main Menu modal as a centered column. The column holds an optional shortcuts
 * section, the main menu content and a Close button at the bottom. UI state is collected from the
 * view model's uiState flow. The same State object, the view model and the caller's callbacks are
 * wrapped in click-action objects, with a trailing 0 for the shortcuts section and 1 for the main
 * content. Typed callbacks are cast to (Any) -> Unit so one action type can wrap either kind.
 */
package com.selrovan.mainmenu.mainmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrovan.mainmenu.R
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import theme2.ThemeDefaults.buttonElevation
import theme2.currentQuabetroColors

/**
 * The contents of the Main Menu modal.
 */
@Composable
fun MainMenu(
    modifier: Modifier = Modifier,
    viewModel: MainMenuViewModel,
    onMainItemClicked: (MainMenuItem) -> Unit,
    onShortcutClicked: (shortcut: ShortcutItem) -> Unit,
    onCustomizedClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .background(color = MaterialTheme.currentQuabetroColors.viewBackground)
            .padding(top = 20.dp, bottom = 0.dp, start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The State object itself, not just its current value, is passed into the click actions
        // below, so it is kept separately from the delegated read.
        val state = viewModel.uiState.collectAsState()
        val uiState by state
        val context = LocalContext.current
        // The shortcuts section is skipped entirely for an empty list, and the same emptiness test
        // is passed to MainMenuContent, so both parts agree on whether shortcuts exist.
        if (uiState.shortcuts.isNotEmpty()) {
            // The cast is unchecked because function types are erased at runtime, so nothing
            // verifies the parameter type here.
            @Suppress("UNCHECKED_CAST")
            ShortcutsSection(
                uiState.shortcuts,
                uiState.isPro,
                CustomizeClickAction(viewModel, onCustomizedClicked, state, 0),
                ShortcutClickAction(context, viewModel, onShortcutClicked as (Any) -> Unit, state, 0)
            )
        }
        // This reuses the same wrapper types as the shortcuts section, but with the trailing
        // argument set to 1 and the main-item callback in place of the shortcut callback.
        MainMenuContent(
            modifier,
            uiState.isPro,
            uiState.shortcuts.isEmpty(),
            @Suppress("UNCHECKED_CAST") ShortcutClickAction(context, viewModel, onMainItemClicked as (Any) -> Unit, state, 1),
            CustomizeClickAction(viewModel, onCustomizedClicked, state, 1)
        )
        // The 44dp minimum width gives a usable tap target even with zero content padding and a
        // transparent background.
        Button(
            onClick = onCloseClicked,
            modifier = Modifier.defaultMinSize(minWidth = 44.dp),
            elevation = buttonElevation(),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = stringResource(id = R.string.close), textAlign = TextAlign.Center)
            }
        }
    }
}
