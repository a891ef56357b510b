/*
 * Passes each error message from the fragment's view model to a FlowEventDispatcher built with the
 * fragment and 5.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.ui.FlowEventDispatcher

class CollectFlowCoroutine(
    private val fragment: SeeAllRestaurantsFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.errorMessages.collect(FlowEventDispatcher(fragment, 5))
    }
}
