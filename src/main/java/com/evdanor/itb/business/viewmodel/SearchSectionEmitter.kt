/*
 * Each emit call sends the stored search tab into the view model's page trigger.
 */
package com.evdanor.itb.business.viewmodel

import searchmodel.SearchTab

class SearchSectionEmitter(
    private val viewModel: SearchV2ViewModel,
    private val searchSection: SearchTab,
) {
    suspend fun emit() {
        viewModel.pageTrigger.emit(searchSection)
    }
}
