package com.selrovan.compose.widgets

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modifiers.ModifierUtils
import theme2.AppTypography2

/**
 * Draws one button per tab, in list order; an empty list draws an empty row. A tab counts as
 * selected when its title equals selectedTabTitle.
 */
@Composable
fun TabRow(
    modifier: Modifier,
    tabs: ArrayList<TabItem>,
    selectedTabTitle: String,
    arrangement: Arrangement.HorizontalOrVertical,
    onAction: (TabItem) -> Unit
) {
    val textStyle = AppTypography2.tabLabel
    val shape = RoundedCornerShape(15.dp)
    val paddingValues =
        PaddingValues(
            horizontal = 10.dp,
            vertical = 5.dp
        )
    val scrollState = rememberScrollState()
    Row(
        modifier = ModifierUtils.conditional(
            modifier,
            enabled = false
        ) {
            horizontalScroll(scrollState)
        },
        horizontalArrangement = arrangement
    ) {
        tabs.forEachIndexed { index, item ->
            when (item.state) {
                TabState.DEFAULT -> {
                    // Selection is matched by title, not by index, so two tabs that share a title
                    // are both shown as selected.
                    ButtonWidgets.TabButton(
                        modifier = Modifier,
                        text = item.title,
                        selected = selectedTabTitle == item.title,
                        textStyle = textStyle,
                        shape = shape,
                        paddingValues = paddingValues,
                        onClick = {
                            onAction(item)
                        }
                    )
                }

                // Locked tabs still pass their clicks to onAction, so the caller must check
                // item.state before acting on a click.
                TabState.LOCKED -> {
                    ButtonWidgets.LockedTabButton(
                        modifier = Modifier,
                        text = item.title,
                        selected = selectedTabTitle == item.title,
                        textStyle = textStyle,
                        shape = shape,
                        paddingValues = paddingValues,
                        onClick = {
                            onAction(item)
                        }
                    )
                }
            }


            // Spacing only between tabs, not after the last one
            if (index < tabs.lastIndex) {
                Spacers.TabSpacer(0)
            }
        }
    }


}
