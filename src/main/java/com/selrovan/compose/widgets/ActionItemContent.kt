/*
 * Draws one cell of a row: the icon and localized title of the entry at index 3 of items, stacked
 * in a column and vertically centered within the caller's RowScope. The icon and the text share
 * that entry's tint color.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import theme2.AppTypography2

// Icon and upper-cased title of the fourth option, centered in the row
class ActionItemContent(
    val rowScope: RowScope,
    val items: List<OptionData>
) {
    @Composable
    operator fun invoke() {
        // align(Alignment.Vertical) exists only inside RowScope, so the stored scope is entered to
        // build this modifier.
        val aligned: Modifier = with(rowScope) {
            Modifier.wrapContentSize().align(Alignment.CenterVertically)
        }
        Column(
            modifier = aligned,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // items must hold at least four entries, or this index throws
            // IndexOutOfBoundsException.
            Icon(
                painter = painterResource(id = items[3].drawableRes),
                contentDescription = null,
                tint = items[3].tintColor
            )
            Text(
                text = stringResource(id = items[3].titleRes).toUpperCase(Locale.current),
                color = items[3].tintColor,
                style = AppTypography2.button2
            )
        }
    }
}
