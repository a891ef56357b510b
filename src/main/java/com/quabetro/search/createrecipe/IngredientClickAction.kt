package com.quabetro.search.createrecipe

import com.selrovan.compose.widgets.foodrecipes.IngredientItem

/**
 * An ingredient row's action: kind 0 is the row swiped away, kind 1 the row tapped; each hands the row's ingredient
 * to its callback.
 */
class IngredientClickAction(
    private val callback: (IngredientItem) -> Unit,
    private val ingredient: IngredientItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = callback(ingredient)
}
