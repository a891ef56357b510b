/*
 * Draws text in one of several looks chosen by styleIndex, with colours that switch on whether
 * MaterialTheme's palette is light.
 */
package com.selrovan.compose.widgets

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme2.AppTypography2
import theme2.ThemeDefaults

/**
 * Display styled text with Theming in mind.
 */
internal class StyledText(
    private val text: String,
    private val styleIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indexes 2 and 3 draw the same. Index 4 draws the same as any other value, such as -1 or
        // 7, which falls to else.
        when (styleIndex) {
            // Style 0 keeps Text's default style and draws nothing for an empty string; every
            // other style still emits a Text.
            0 ->
                if (text.isNotEmpty()) {
                    Text(text = text)
                }
            // Only the colour of the avenirMedium style is replaced; its other settings stay.
            1 ->
                Text(
                    text = text,
                    style =
                        AppTypography2.avenirMedium().copy(
                            color = if (MaterialTheme.colors.isLight) ThemeDefaults.accentLight else ThemeDefaults.darkPrimary,
                        ),
                )
            2 ->
                Text(
                    text = text,
                    color = if (MaterialTheme.colors.isLight) ThemeDefaults.buttonBackground else ThemeDefaults.outlineGray,
                )
            3 ->
                Text(
                    text = text,
                    color = if (MaterialTheme.colors.isLight) ThemeDefaults.buttonBackground else ThemeDefaults.outlineGray,
                )
            // Label style in accent blue whether the theme is light or dark.
            4 ->
                Text(
                    text = text,
                    style = AppTypography2.label1,
                    color = ThemeDefaults.accentBlue,
                )
            else ->
                Text(
                    text = text,
                    style = AppTypography2.label1,
                    color = ThemeDefaults.accentBlue,
                )
        }
    }
}
