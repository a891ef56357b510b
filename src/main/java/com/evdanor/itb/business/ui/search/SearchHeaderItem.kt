/*
 * Renders a full-width, left-aligned section heading in a lazy list, with 24dp start padding and
 * 16dp top and bottom padding.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun LazyItemScope.SearchHeaderItem(text: String) {
    // The colour follows MaterialTheme's light flag: dark primary on light palettes and hint gray
    // otherwise. copy() keeps the rest of subtitle2 and overrides only the colour and alignment.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, bottom = 16.dp),
        style = AppTypography2.subtitle2.copy(
            color = if (MaterialTheme.colors.isLight) ThemeDefaults.darkPrimary else ThemeDefaults.hintGray,
            textAlign = TextAlign.Left
        ),
    )
}
