/*
 * Bottom sheet that renders its options argument as recipe menu options through OptionsList, with
 * a BusinessViewModelAction built from this sheet and 30.
 */
package com.quabetro.search.recipedetail

import androidx.compose.runtime.Composable
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import fragmentargs.argument

class RecipeDetailMenuBottomSheet : ComposeBottomSheetDialogFragment() {
    val options: List<Any> by argument()
    var onOptionSelected: (Any) -> Unit = {}

    @Composable
    override fun Content() {
        OptionsList(options as List<RecipeMenuOption>, BusinessViewModelAction(this, 30))
    }
}
