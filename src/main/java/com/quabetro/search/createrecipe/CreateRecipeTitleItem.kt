/*
 * Shows the create-recipe screen title as a heading2 text in the theme's primary text color, for
 * use as one item of a lazy list.
 */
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
import theme2.currentQuabetroColors
import theme2.AppTypography2.heading2

internal object CreateRecipeTitleItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only horizontal padding of 20dp is applied, so the title lines up with the list's side
        // margins and adds no vertical space.
        Text(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 0.dp
            ),
            text = stringResource(R.string.create_recipe_title),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = heading2
        )
    }
}
