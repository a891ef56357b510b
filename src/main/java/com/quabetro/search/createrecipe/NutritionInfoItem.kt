/*
 * Supplies a lazy-list header item for nutrition details: a padded column that puts a capitalized
 * title above a per-serving note.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import app.util6.AppUtils.Companion.capitalize
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

/**
 * The padding is horizontal only, 20 dp on each side, with no vertical padding.
 */
val NutritionInfoItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title string passes through capitalize before display, so its resource text need not
        // be capitalized.
        Text(
            text = capitalize(stringResource(R.string.nutrition_information)),
            style = AppTypography2.heading3,
            color = ThemeDefaults.onPrimaryText
        )

        // The subtitle color depends on the active theme, because selectByTheme chooses between
        // lightPrimary and onPrimaryText, while the title always uses onPrimaryText.
        Text(
            text = stringResource(R.string.shown_per_serving_no_unit),
            style = AppTypography2.label1,
            color = MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.lightPrimary,
                ThemeDefaults.onPrimaryText)
        )

    }
}
