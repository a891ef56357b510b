package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable

/**
 * One tab of a tab row, drawn from its model as TabItemContent draws it: a chip, or an outline chip
 * when the tab is locked; a tap reports onSelected either way.
 */
@Composable
fun TabItem(model: TabModel, isSelected: Boolean, onSelected: () -> Unit) {
    when (model.state) {
        TabState.DEFAULT -> ButtonWidgets.chipButton(title = model.title, selected = isSelected, onClick = onSelected)
        TabState.LOCKED -> ButtonWidgets.outlineChipButton(title = model.title, selected = isSelected, onClick = onSelected)
    }
}
