/*
 * Draws the list of shortcuts that are not in use, each with an add action, under a heading and an
 * instruction line. The caller passes the items, one enabled flag and the handler; this file keeps
 * no state of its own. Every row comes from ShortcutItemRow.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.ActionCallback
import com.selrovan.mainmenu.R
import theme2.AppTypography2
import theme2.currentQuabetroColors
import androidx.compose.ui.Modifier
import theme2.ThemeDefaults

/**
 * With an empty list only the heading and the instructions are drawn. The single enabled flag goes
 * to every row, so rows cannot be switched on or off one by one.
 */
@Composable
fun InactiveShortcutList(
    shortcuts: List<ShortcutItem>,
    enabled: Boolean,
    onAddClicked: ShortcutActionHandler,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.inactive_shortcuts),
            color = MaterialTheme.currentQuabetroColors
                .selectByTheme(ThemeDefaults.primaryDark, ThemeDefaults.white),
            style = AppTypography2.heading4
        )
        // Uses the same selectByTheme color pair as the heading, so the two texts always match.
        Text(
            text = stringResource(R.string.inactive_shortcuts_instructions),
            color = MaterialTheme.currentQuabetroColors
                .selectByTheme(ThemeDefaults.primaryDark, ThemeDefaults.white),
            style = AppTypography2.body2
        )
        for (item in shortcuts) {
            // Each row gets its own ActionCallback, built from the shared handler and that row's
            // item, so a tap on add is tied to the item it was drawn for.
            ShortcutItemRow(
                modifier = Modifier,
                shortcutItem = item,
                active = enabled,
                onAddClicked = ActionCallback(10, onAddClicked, item)
            )
        }
    }
}
