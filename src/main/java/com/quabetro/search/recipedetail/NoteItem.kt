/*
 * Renders a recipe note as a lazy-list item: a heading from the note string resource, then the
 * note text, stacked in a column inset 20dp on each side with 10dp between them.
 */
package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors

internal class NoteItem(
    private val note: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Alignment.Start left-aligns both texts in left-to-right layouts, so a short heading and
        // a longer note share the same start edge.
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Colors come from LocalQuabetroColors, so both texts follow the theme provided above
            // this item.
            Text(
                text = stringResource(R.string.note),
                color = LocalQuabetroColors.current.primaryTextColor,
                style = AppTypography2.heading3,
            )
            // The note string is shown unchanged; an empty note still leaves a text row below the
            // heading.
            Text(
                text = note,
                color = LocalQuabetroColors.current.primaryTextColor,
                style = AppTypography2.body2,
            )
        }
    }
}
