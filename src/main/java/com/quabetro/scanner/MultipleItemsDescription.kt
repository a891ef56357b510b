/*
 * Draws the multiple-items description string as one lazy-list item, using body2 typography in the
 * theme's primary black text color. As an extension invoke on LazyItemScope, it is called inside
 * an item block through with(MultipleItemsDescription).
 */
package com.quabetro.scanner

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
import theme2.currentQuabetroColors

object MultipleItemsDescription {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The padding is horizontal only, 20dp on the left and 20dp on the right, so the height
        // follows the text.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.multiple_items_description),
            color = MaterialTheme.currentQuabetroColors.primaryBlackTextColor,
            style = AppTypography2.body2
        )
    }
}
