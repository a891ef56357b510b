/*
 * Shows a horizontally centred, full-width text label that is clickable and whose colour shows
 * whether it is selected.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun showCenteredLabel(modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    // The whole full-width area takes clicks, not just the glyphs, and the text is centred
    // vertically within whatever height it gets. Selected labels use the onSurface colour and
    // others the default button background, over a copy of the medium typography.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .clickable(onClick = onClick),
        textAlign = TextAlign.Center,
        style = AppTypography2.avenirMedium()
            .copy(color = if (selected) MaterialTheme.colors.onSurface else ThemeDefaults.buttonBackground)
    )
}
