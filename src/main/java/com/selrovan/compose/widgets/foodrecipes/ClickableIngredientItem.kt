/*
 * Builds a composable renderer for one ingredient in a list. A tap on the row calls onClick and
 * then onSelected with that ingredient, and a themed divider follows unless the row is flagged as
 * last.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.currentQuabetroColors

fun ClickableIngredientItem(
    onClick: () -> Unit,
    onSelected: (IngredientItem) -> Unit,
): @Composable (IngredientItem, Boolean) -> Unit = { ingredient, isLast ->
    Column {
        IngredientItemContent(
            modifier = Modifier.clickable(onClick = {
                onClick()
                onSelected(ingredient)
            }),
            item = ingredient,
        )
        if (!isLast) {
            Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        }
    }
}
