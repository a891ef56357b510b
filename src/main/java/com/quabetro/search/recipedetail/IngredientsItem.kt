/*
 * Builds a lazy-list item that draws the instruction steps as one InstructionsSection, numbering
 * each text by its zero-based position and passing the state's isPro flag.
 */
package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.foodrecipes.Instruction
import com.selrovan.compose.widgets.foodrecipes.InstructionsSection

/**
 * Reads state.value inside the lambda, so the item recomposes when isPro changes.
 */
fun IngredientsItem(
    instructions: List<String>,
    state: State<RecipeDetailViewState>
): @Composable LazyItemScope.() -> Unit = {
    InstructionsSection(
        Modifier.padding(horizontal = 20.dp),
        instructions.mapIndexed { index, text -> Instruction(index, text) },
        state.value.isPro
    )
}
