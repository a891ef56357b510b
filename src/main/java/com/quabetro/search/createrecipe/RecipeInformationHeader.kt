package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.ThemeDefaults

/**
 * As a LazyItemScope extension it can only be placed as a lazy list item. Its colour is ThemeDefaults'
 * onPrimaryText (the theme's colours hold none of that name).
 */
@Composable
internal fun LazyItemScope.RecipeInformationHeader() {
    Text(
        text = stringResource(id = R.string.recipe_information),
        modifier = Modifier.padding(horizontal = 20.dp),
        color = ThemeDefaults.onPrimaryText,
        style = AppTypography2.heading3
    )
}
