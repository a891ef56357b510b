/*
 * Draws the recipe report dialog from the view model's flows. The shown flag, the current
 * reportable item and the submit result are collected as Compose state, so any change to them
 * recomposes this content. The dialog is emitted only while the flag is true. Dismissing the
 * dialog clears that flag, and submitting hands the Report to the view model, which updates the
 * result shown back in the dialog.
 */
package com.evdanor.itb.business.ui.recipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.R
import com.evdanor.itb.business.compose.ReportDialog
import com.evdanor.itb.common.db.enums.LossPlan

class ReportDialogContent(private val fragment: RecipeViewFragment) {

    @Composable
    operator fun invoke() {
        val showReportDialog by fragment.recipeViewModel.isReportDialogShown
            .collectAsState()
        // These two are kept as State objects rather than delegated, so their current values are
        // read through .value only when the dialog is built.
        val currentSelected = fragment.recipeViewModel.reportable
            .collectAsState()
        val submitReportResource = fragment.recipeViewModel.reportResult
            .collectAsState()
        // All five reason labels are resolved on every composition, even while the dialog is
        // hidden, and are passed to the dialog in this order.
        val reasons = listOf<String>(
            stringResource(
                R.string.text_incorrect_bites
            ),
            stringResource(
                R.string.text_incorrect_nutrition_info
            ),
            stringResource(
                R.string.text_incorrect_ingredients
            ),
            stringResource(
                R.string.text_incorrect_photo
            ),
            stringResource(
                R.string.text_missing_instructions
            )
        )
        if (showReportDialog) {
            val user = fragment.recipeViewModel.currentUser
            // Users without a plan fall back to the default loss plan
            val lossPlan = user?.lossPlan ?: LossPlan.CONQUER_CRAVINGS
            // New action objects are created on each recomposition. Both of them reach the
            // fragment's recipe view model.
            ReportDialog(
                lossPlan,
                currentSelected.value.get(),
                reasons,
                submitReportResource.value,
                DismissReportAction(fragment),
                SubmitReportFunction(fragment.recipeViewModel)
            )
        }
    }
}
