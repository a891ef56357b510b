/*
 * Picks the row layout for an entry, passing the caller's modifier through: recipes go to
 * RecipeItem and all others go to FoodItemRow.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun IngredientItemContent(modifier: Modifier, item: IngredientItem) {
    when {
        item.isRecipe -> RecipeItem(modifier, item)
        else -> FoodItemRow(modifier, item)
    }
}
