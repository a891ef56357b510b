/*
 * Renders the upper-cased label of a food's select button; both its text and its color switch on
 * whether the food is selected.
 */
package com.quabetro.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.ThemeDefaults

/**
 * The class holds only the selection flag, so two labels with the same flag are equal instances.
 */
data class SelectButtonLabel(
    val selected: Boolean
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        val stringResId = if (selected) R.string.selected else R.string.select
        // Calling fillMaxWidth and then wrapContentWidth makes the text take the full row width
        // while centering itself within it.
        Text(
            text = stringResource(stringResId).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .wrapContentHeight(),
            color = if (selected) {
                ThemeDefaults.primaryDark
            } else {
                ThemeDefaults.outlineGray
            },
            style = AppTypography2.label5
        )
    }
}
