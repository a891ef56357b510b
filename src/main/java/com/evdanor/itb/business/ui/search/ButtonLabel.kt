/*
 * Shows a button's text in the label1 style, ellipsized when too long. The color is a fixed light
 * theme color when the button is disabled, and the theme's primary button title color otherwise.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

class ButtonLabel(
    private val isDisabled: Boolean,
    private val text: String
) {


    /**
     * As a RowScope extension, it can only be called from inside a Row's content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            style = AppTypography2.label1,
            color = if (isDisabled) ThemeDefaults.lightPrimary else MaterialTheme.currentQuabetroColors.buttons.primaryTitleColor,
            overflow = TextOverflow.Ellipsis
        )
    }
}
