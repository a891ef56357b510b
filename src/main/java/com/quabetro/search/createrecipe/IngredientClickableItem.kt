/*
 * Renders one ingredient row that shifts sideways by the offset another composable writes into
 * offsetState, and reports a tap through IngredientClickAction. Its solid background hides
 * whatever sits behind the shifted row.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import com.selrovan.compose.widgets.foodrecipes.IngredientItemContent
import theme2.currentQuabetroColors

@Composable
fun IngredientClickableItem(
    ingredient: IngredientItem,
    offsetState: MutableState<IntOffset>,
    onClick: (IngredientItem) -> Unit,
) {
    // The offset is read inside the lambda form of offset, so offset changes are applied at
    // placement and the row moves without recomposing. The background comes after the click and
    // offset modifiers, so it moves together with the row.
    IngredientItemContent(
        modifier = Modifier
            .offset { offsetState.value }
            .clickable(
                onClick = IngredientClickAction(onClick, ingredient, 1),
            )
            .background(
                MaterialTheme.currentQuabetroColors.viewBackground,
            ),
        item = ingredient,
    )
}
