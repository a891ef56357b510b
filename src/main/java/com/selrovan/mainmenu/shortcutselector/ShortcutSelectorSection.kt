/*
 * Renders a heading above a drag-reorderable column of active shortcuts. The column draws a local
 * copy of the shortcuts argument, so a finished drag rewrites that copy at once and then passes
 * the new order to onReorderSettled. Each row is built by ShortcutItemContent, which gets the
 * current view and the remove handler.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.mainmenu.R
import sh.calvin.reorderable.ReorderableColumn
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun ShortcutList(
    shortcuts: List<ShortcutItem>,
    onRemoveClicked: ShortcutActionHandler,
    onReorderSettled: ShortcutActionHandler,
) {
    var shortcutList by remember { mutableStateOf(shortcuts) }

    // Keyed on shortcuts, so a new list from the caller replaces any local order; remember alone
    // would keep the first list.
    LaunchedEffect(shortcuts) {
        shortcutList = shortcuts
    }

    val haptics = LocalView.current

    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            text = stringResource(id = R.string.active_shortcuts),
            color = MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.primaryDark, ThemeDefaults.white),
            style = AppTypography2.heading4,
        )

        ReorderableColumn(
            list = shortcutList,
            onSettle = remember(onReorderSettled) {
                { fromIndex: Int, toIndex: Int ->
                    shortcutList = shortcutList.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
                    onReorderSettled(shortcutList)
                }
            },
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = { index, item, isDragging ->
                ShortcutItemContent(haptics, onRemoveClicked).invoke(this, index, item, isDragging)
            },
        )

    }
}
