package com.quabetro.search.createrecipe

// mode 0 replaces the instruction at an index, 1 removes it, any other value moves it to a new index
class InstructionEditAction(
    val viewModel: CreateRecipeProdViewModel,
    val mode: Int
) : (Any?, Any?) -> Unit {
    /**
     * arg1 is always an Int index. The current list is copied, never changed in place. A bad index
     * throws.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        val id = arg1 as Int
        when (mode) {
            0 -> {
                val state = viewModel.uiState
                // The row hands its edited text; the instruction keeps its id.
                val text = arg2 as String
                state.value =
                    state.value.copy(instructions = state.value.instructions.toMutableList().apply { this[id] = this[id].copy(message = text) })
            }

            1 -> {
                val state = viewModel.uiState
                state.value =
                    state.value.copy(instructions = state.value.instructions.toMutableList().apply { removeAt(id) })

            }

            else -> {
                // id2 counts in the list after removal: [a,b,c] with id 0, id2 2 gives [b,c,a].
                val id2 = arg2 as Int
                val state = viewModel.uiState
                state.value = state.value.copy(
                    instructions = state.value.instructions.toMutableList().apply { add(id2, removeAt(id)) })
            }
        }
    }
}
