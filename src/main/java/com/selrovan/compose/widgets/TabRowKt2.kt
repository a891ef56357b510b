/*
 * Lays out tabs in a Row as chip buttons, one per TabModel in list order, using the given
 * arrangement. A tab is drawn selected when its title equals selectedTabTitle, so every tab
 * sharing that title is selected and none is when no title matches. Locked tabs differ only by a
 * lock icon, and both states call onAction with the tapped tab.
 */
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
import app.shadow.thenIf
import com.selrovan.compose.R
import theme2.AppTypography2

@Composable
fun TabRow(
    modifier: Modifier,
    tabs: ArrayList<TabModel>,
    selectedTabTitle: String,
    arrangement: Arrangement.HorizontalOrVertical,
    onAction: (TabModel) -> Unit
) {
    // Created once per composition and shared by every chip, so all tabs use the same text style,
    // corner radius and padding.
    val textStyle = AppTypography2.label1
    val shape = RoundedCornerShape(15.dp)
    val paddingValues =
        PaddingValues(
            horizontal = 10.dp,
            vertical = 5.dp
        )
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier.thenIf(false) {
            horizontalScroll(scrollState)
        },
        horizontalArrangement = arrangement
    ) {
        // An empty list renders an empty Row; index is used only to decide the trailing spacer.
        tabs.forEachIndexed { index, item ->
            when (item.state) {
                TabState.DEFAULT -> {
                    ButtonWidgets.chipButton(
                        modifier = Modifier,
                        title = item.title,
                        selected = selectedTabTitle == item.title,
                        textStyle = textStyle,
                        shape = shape,
                        contentPadding = paddingValues,
                        onClick = {
                            onAction(item)
                        }
                    )
                }

                // Locked tabs stay clickable and report themselves through onAction like default
                // ones, so any restriction is left to the caller.
                TabState.LOCKED -> {
                    ButtonWidgets.chipButton(
                        modifier = Modifier,
                        title = item.title,
                        selected = selectedTabTitle == item.title,
                        iconRes = R.drawable.ic_lock_new_negative,
                        textStyle = textStyle,
                        shape = shape,
                        contentPadding = paddingValues,
                        onClick = {
                            onAction(item)
                        }
                    )
                }
            }


            // Spacing only between tabs, not after the last one
            if (index < tabs.lastIndex) {
                intSpacerWidth(8)
            }
        }
    }


}
