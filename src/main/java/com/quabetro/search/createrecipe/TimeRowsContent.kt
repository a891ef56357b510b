/*
 * Shows the recipe's preparation and cook times as two tappable title-value rows, each ending in a
 * right arrow. A tap calls that row's callback with no arguments, and the values come straight
 * from prepTime and cookTime of the given state.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quabetro.search.R
import app.forms.TitleValueRow

@Composable
fun TimeRowsContent(
    onPrepTimeClick: SheetTypeSelectAction,
    times: CreateRecipeState,
    onCookTimeClick: SheetTypeSelectAction
) {
    TitleValueRow(
        modifier = Modifier.clickable(onClick = { onPrepTimeClick() }),
        title = stringResource(R.string.prep_time_title),
        value = times.prepTime
    ) {
        // contentDescription is null because the arrow is decorative, so accessibility services
        // skip it.
        Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
    TitleValueRow(
        modifier = Modifier.clickable(onClick = { onCookTimeClick() }),
        title = stringResource(R.string.cook_time_title),
        value = times.cookTime
    ) {
        Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}
