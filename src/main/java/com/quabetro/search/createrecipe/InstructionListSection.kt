/*
 * Connects the instruction list to the view model: adding goes through AddInstructionAction, and
 * each edit callback is an InstructionEditAction that rewrites uiState with a copied list
 * according to its mode number.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * With instructions [a, b, c], onMove called with 0 and 2 removes a and inserts it at index 2,
 * giving [b, c, a].
 */
@Composable
fun LazyItemScope.InstructionListSection(
    state: CreateRecipeState,
    viewModel: CreateRecipeProdViewModel
) = InstructionList(
    modifier = Modifier.padding(horizontal = 20.dp),
    instructions = state.instructions,
    onAddInstruction = AddInstructionAction(viewModel),
    onInstructionChanged = InstructionEditAction(viewModel, 0),
    onReorder = InstructionEditAction(viewModel, 1),
    onMove = InstructionEditAction(viewModel, 2)
)
