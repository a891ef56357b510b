/*
 * Defines the food detail screen's section headings and button labels as one enum, and draws each
 * entry as either a heading or a button label. Content draws SERVING_SIZE, DESCRIPTION, MACROS and
 * NUTRITION as heading3 text in the theme's primary black text color. ButtonContent draws
 * DISCOVER_PRO, FIX and TRACK as button text. Each function's when skips the other group's
 * entries, so calling the wrong one for an entry emits nothing. buttonBlock wraps ButtonContent in
 * a RowScope lambda so it can be passed where a button takes its content.
 */
package com.quabetro.search.fooddetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quabetro.search.R
import textutil.capitalize
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

enum class FoodDetailLabels {
    SERVING_SIZE,
    DESCRIPTION,
    MACROS,
    DISCOVER_PRO,
    NUTRITION,
    FIX,
    TRACK;

    @Composable
    fun LazyItemScope.Content() {
        // The match uses this@FoodDetailLabels because inside the LazyItemScope extension a plain
        // this would be the scope, not the enum entry.
        when (this@FoodDetailLabels) {
            SERVING_SIZE -> Text(
                stringResource(R.string.text_serving_size),
                style = AppTypography2.heading3,
                color = LocalQuabetroColors.current.primaryBlackTextColor,
            )
            DESCRIPTION -> Text(
                stringResource(R.string.text_description),
                style = AppTypography2.heading3,
                color = LocalQuabetroColors.current.primaryBlackTextColor,
            )
            // Only MACROS and NUTRITION pass through capitalize(). The other headings use their
            // resource strings unchanged.
            MACROS -> Text(
                stringResource(R.string.macros).capitalize(),
                style = AppTypography2.heading3,
                color = LocalQuabetroColors.current.primaryBlackTextColor,
            )
            NUTRITION -> Text(
                stringResource(R.string.nutrition_information).capitalize(),
                style = AppTypography2.heading3,
                color = LocalQuabetroColors.current.primaryBlackTextColor,
            )
            else -> {
                //handle on button section
            }
        }
    }

    /** The button label as a text button's content, which FoodDetailTextButtonContent draws. */
    val buttonBlock: @Composable RowScope.() -> Unit
        get() = { ButtonContent() }

    @Composable
    fun RowScope.ButtonContent() {
        // The same qualified receiver picks the entry here inside RowScope. DISCOVER_PRO alone
        // sets a style (label4) and white text, and its text is a literal rather than a resource.
        // FIX and TRACK keep Text's default style in outline gray.
        when (this@FoodDetailLabels) {
            DISCOVER_PRO -> {
                Text(
                    text = "Discover Pro",
                    style = AppTypography2.label4,
                    color = ThemeDefaults.white,
                )
            }
            FIX -> {
                Text(
                    text = stringResource(R.string.text_fix),
                    color = ThemeDefaults.outlineGray,
                )
            }
            TRACK -> {
                Text(
                    text = stringResource(R.string.track),
                    color = ThemeDefaults.outlineGray
                )
            }
            else -> {
                //handle on label section
            }
        }
    }
}
