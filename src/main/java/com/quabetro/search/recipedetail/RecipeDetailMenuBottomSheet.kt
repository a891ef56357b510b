package com.quabetro.search.recipedetail

import androidx.compose.runtime.Composable
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import delegates.argument

class RecipeDetailMenuBottomSheet : ComposeBottomSheetDialogFragment() {
    val options: List<Any> by argument()
    /**
     * A plain field, not an argument, so a recreated sheet falls back to this no-op until it is
     * set again.
     */
    var onOptionSelected: (Any) -> Unit = {}

    @Composable
    override fun Content() {
        OptionsList(options) { option -> onOptionSelected(option) }
    }
}
