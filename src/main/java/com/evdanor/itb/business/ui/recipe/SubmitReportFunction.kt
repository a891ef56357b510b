/*
 * When invoked, passes the Report built by the dialog straight to the view model's submitReport.
 */
package com.evdanor.itb.business.ui.recipe

import com.evdanor.itb.business.viewmodel.RecipeViewModel
import com.evdanor.itb.common.entities.Report

class SubmitReportFunction(private val viewModel: RecipeViewModel) : (Report) -> Unit {
    override fun invoke(p1: Report) {
        viewModel.submitReport(p1)
    }
}
