/*
 * Appends one empty instruction by publishing a fresh copy of the list, so uiState observers see a
 * change.
 */
package com.quabetro.search.createrecipe

class AddInstructionAction(private val viewModel: CreateRecipeViewModel) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState
        state.value =
            state.value.copy(instructions = state.value.instructions.toMutableList().apply { add(Instruction("")) })
    }
}
