/*
 * Triggers the ingredients search view model's first load with an empty query.
 */
package com.evdanor.itb.business.viewmodel

class SearchIngredientsInitialLoad(
    private val viewModel: SearchIngredientsViewModel
) {
    suspend fun run() {
        viewModel.loadResults("")
    }
}
