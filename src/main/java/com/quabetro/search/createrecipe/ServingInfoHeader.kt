/*
 * Draws the heading of the nutrition section as a lazy-list item: a capitalized macros title over
 * a note that values are shown per serving, both padded 20 dp horizontally. As an object, one
 * stateless instance serves every call, and nothing here reads recipe state.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import app.util6.AppUtils.Companion.capitalize
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

internal object ServingInfoHeader {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(
                text = capitalize(stringResource(R.string.macros)),
                color = ThemeDefaults.onPrimaryText,
                style = AppTypography2.heading3,
            )
            Text(
                text = stringResource(R.string.shown_per_serving_no_unit),
                color = MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.lightPrimary, ThemeDefaults.onPrimaryText),
                style = AppTypography2.label1,
            )
        }
    }
}
