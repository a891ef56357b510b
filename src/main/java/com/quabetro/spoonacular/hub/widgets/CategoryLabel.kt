/*
 * Renders a hub category as a 30dp icon stacked above its title, both centred horizontally, with
 * the caller's modifier applied to the enclosing column.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun CategoryLabelContent(modifier: Modifier, category: HubWidgetItem) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The content description reuses the localized title, so screen readers announce the same
        // text shown beneath the icon.
        Image(
            painterResource(category.icon),
            "Category icon ${stringResource(category.title)}",
            Modifier.size(30.dp),
        )
        Text(
            stringResource(category.title),
            color = ThemeDefaults.lightPrimary,
            style = AppTypography2.label1,
        )
    }
}
