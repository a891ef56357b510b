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
import com.evdanor.itb.business.ui.search.StateSetter
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import com.selrovan.compose.widgets.foodrecipes.IngredientListItem
import theme2.QuabetroTheme

@Composable
fun IngredientClickableItem(
    ingredient: IngredientItem,
    offsetState: MutableState<IntOffset>,
    onClick: (IngredientItem) -> Unit,
) {
    // Remembered without a key, so this keeps the first offsetState even if a different one is
    // passed on a later composition.
    val offsetCallback = remember { StateSetter(offsetState, 4) }

    // Offset comes first, so the click area and background move with the content. The opaque
    // background hides what lies under the row.
    IngredientListItem.IngredientItemContent(
        modifier = Modifier
            .offset(offsetCallback)
            .clickable(
                onClick = IngredientClickAction(onClick, ingredient, 1),
            )
            .background(
                QuabetroTheme.currentQuabetroColors(MaterialTheme).background,
            ),
        ingredientItem = ingredient,
    )
}
