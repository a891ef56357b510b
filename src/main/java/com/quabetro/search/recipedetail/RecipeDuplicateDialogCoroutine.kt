package com.quabetro.search.recipedetail

import com.evdanor.itb.business.viewmodel.ViewModelCallback
import com.quabetro.search.R
import com.selrovan.compose.widgets.IAMDialogFragment

suspend fun recipeDuplicateDialog(
  fragment: RecipeDetailFragment,
) {
  val model = fragment.viewModel
  // The dialog is shown only after createRecipeCopy returns. If the copy fails, no dialog appears.
  model.createRecipeCopy()
  IAMDialogFragment.newInstance(
    imageDrawable = R.drawable.avocado_chef,
    title = R.string.recipe_duplicated,
    message = R.string.recipe_duplicated_message,
    positiveText = R.string.button_ok,
    negativeText = R.string.go_to_my_recipes,
  ).let { dialog ->
    dialog.primaryCallback = ViewModelCallback(22)
    dialog.secondaryCallback = ViewModelCallback(23)
    // Arity 1 makes the handler treat its argument as this dialog, then return to or open the
    // recipe search.
    dialog.dismissCallback = RecipeDetailClickHandler(
      fragment = fragment,
      arity = 1,
    )
    dialog.show(
      fragment.childFragmentManager,
      "IAMDialogFragment",
    )
  }
}
