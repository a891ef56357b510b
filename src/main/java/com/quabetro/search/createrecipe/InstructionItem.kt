/*
 * Renders one lazy-list item by delegating to IngredientListCard.Content with 20dp horizontal
 * padding, feeding it state.trackPoints as tfaEnabled and state.ingredients as its list, and
 * forwarding the index and text callbacks.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.InstructionItem(
    state: CreateRecipeState,
    callbacks: (Int) -> Unit,
    onTextChanged: (String) -> Unit,
    onDelete: (Int) -> Unit
) = IngredientListCard.Content(
    modifier = Modifier.padding(horizontal = 20.dp),
    tfaEnabled = state.trackPoints,
    instructions = state.ingredients,
    seeItemDetailsCallback = callbacks,
    stepTextChange = { onTextChanged(it) },
    deleteIngredientCallback = { onDelete(it) }
)
