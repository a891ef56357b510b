/*
 * Shows the "more information" section heading as a padded text line for use as an item in a lazy
 * list. The text colour and style come from the app theme.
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
import theme2.AppTypography2
import theme2.currentQuabetroColors

object MoreInformationItem {
    @Composable
    @Suppress("FunctionNaming")
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // The 20dp horizontal padding matches the other items in this screen's list.
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.more_information),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.heading4,
        )
    }
}
