/*
 * Draws the first entry of an OptionData list as a compact column: its drawable as an icon, with
 * its title in upper case below it. Both use the entry's tintColor. As a RowScope extension it
 * must sit inside a Row, which lets the column center itself vertically.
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
fun RowScope.IconLabelItemZero(items: List<OptionData>) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list is read at index 0, so an empty list throws IndexOutOfBoundsException. Screen
        // readers skip this icon because its description is null, so only the label text describes
        // the option.
        Icon(
            painter = painterResource(id = items[0].drawableRes),
            tint = items[0].tintColor,
            contentDescription = null
        )
        Text(
            text = stringResource(id = items[0].titleRes).toUpperCase(Locale.current),
            color = items[0].tintColor,
            style = AppTypography2.button2
        )
    }
}
