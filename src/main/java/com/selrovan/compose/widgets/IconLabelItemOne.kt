/*
 * Draws the second entry of an OptionData list as a compact column: its drawable as an icon, with
 * its title string in upper case below it. Both use that entry's tintColor. Because it extends
 * RowScope, it can only be called inside a Row, and that Row is what lets the column center itself
 * vertically.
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

@Composable
fun RowScope.IconLabelItemOne(items: List<OptionData>) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list is read at index 1, so it needs at least two entries; a shorter list throws
        // IndexOutOfBoundsException. The null description leaves the icon unannounced by screen
        // readers, so the text below must carry the meaning.
        Icon(
            painter = painterResource(id = items[1].drawableRes),
            tint = items[1].tintColor,
            contentDescription = null
        )
        Text(
            text = stringResource(id = items[1].titleRes).toUpperCase(Locale.current),
            color = items[1].tintColor,
            style = AppTypography2.button2
        )
    }
}
