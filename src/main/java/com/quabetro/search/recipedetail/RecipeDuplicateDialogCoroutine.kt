/*
 * Duplicates the current recipe and, when a copy is made, shows a confirmation dialog in the
 * fragment's child fragment manager with button and dismiss handlers attached.
 */
package com.quabetro.search.recipedetail

import com.evdanor.itb.business.viewmodel.ViewModelCallback
import com.quabetro.search.R
import com.selrovan.compose.widgets.IAMDialogFragment

suspend fun recipeDuplicateDialog(
  fragment: RecipeDetailFragment,
) {
  val model = fragment.viewModel
  // A null copy ends here, so no dialog is shown.
  model.createRecipeCopy() ?: return
  IAMDialogFragment.newInstance(
    R.drawable.avocado_chef,
    R.string.recipe_duplicated,
    R.string.recipe_duplicated_message,
    R.string.button_ok,
    R.string.go_to_my_recipes,
  ).let { dialog ->
    dialog.onButtonClick = ViewModelCallback(22) as (IAMDialogFragment) -> Unit
    dialog.onSecondaryButtonClick = ViewModelCallback(23) as (IAMDialogFragment) -> Unit
    // Dismissing runs the click handler's dialog branch, which heads to recipe search.
    dialog.onDismissRequest = RecipeDetailClickHandler(fragment, 1)
    dialog.show(
      fragment.childFragmentManager,
      "IAMDialogFragment",
    )
  }
}
