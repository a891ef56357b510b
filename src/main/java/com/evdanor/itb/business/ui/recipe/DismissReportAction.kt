/*
 * When invoked, clears the view model's report-dialog flag so the dialog is hidden.
 */
package com.evdanor.itb.business.ui.recipe

class DismissReportAction(private val fragment: RecipeViewFragment) : () -> Unit{
    override fun invoke() {
        fragment.recipeViewModel.setReportDialogShown(false)
    }
}
