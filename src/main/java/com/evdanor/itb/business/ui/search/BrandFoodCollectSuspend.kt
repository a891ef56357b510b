/*
 * Collects the fragment view model's error messages for as long as the calling coroutine runs,
 * passing each one to a FlowEventDispatcher built with type 4.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.ui.FlowEventDispatcher
import kotlinx.coroutines.CoroutineScope

class BrandFoodCollectSuspend(private val fragment: SeeAllBrandFoodFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowType = fragment.viewModel.errorMessages
        flowType.collect(FlowEventDispatcher(fragment, 4))
    }
}
