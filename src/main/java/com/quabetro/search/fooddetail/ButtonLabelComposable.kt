/*
 * Draws one Text label whose color, style and casing are picked by the variant number, with colors
 * read from the current theme composition.
 */
package com.quabetro.search.fooddetail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults
import java.util.Locale

// Variant 0 labels a list item, 2 and 3 label text buttons, the others label buttons.
internal class ButtonLabelComposable(
    val text: String,
    val variant: Int,
) {
    /**
     * None of the three parameters is read, so only text and variant decide what is drawn.
     */
    @Composable
    operator fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (variant) {
            0 -> Text(
                text = text,
                color = LocalQuabetroColors.current.primaryTextColor,
                style = AppTypography2.body2,
            )

            // Variant 1 passes no color, so Text falls back to its default color.
            1 -> Text(
                text = text,
                style = AppTypography2.avenirCaption(),
            )

            // Every variant from 2 upward uppercases with Locale.ROOT, so casing does not follow
            // the device language; for example, "add" becomes "ADD" even on a Turkish device.
            2 -> Text(
                text = text.uppercase(Locale.ROOT),
                style = AppTypography2.button2.copy(color = ThemeDefaults.themedContentColor()),
            )

            3 -> Text(
                text = text.uppercase(Locale.ROOT),
                style = AppTypography2.button2.copy(color = ThemeDefaults.disabledGray),
            )

            // Variant 4 uses the button background color in light theme and white in dark theme,
            // while unlisted variants are always white.
            4 -> Text(
                text = text.uppercase(Locale.ROOT),
                color = if (LocalQuabetroColors.current.isLight) ThemeDefaults.buttonBackground else ThemeDefaults.white,
                style = AppTypography2.button2,
            )

            else -> Text(
                text = text.uppercase(Locale.ROOT),
                color = ThemeDefaults.white,
                style = AppTypography2.button2,
            )
        }
    }
}
