/*
 * Collects a Boolean flow and ignores false values. On each true value it opens the bites filter
 * bottom sheet from the fragment's view model values, then sets filterVisible back to false.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.repository.CallbackDispatcher
import kotlinx.coroutines.flow.FlowCollector

internal class BitesFilterEmitter(private val fragment: SeeAllBrandFoodFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.run {
                // The sheet gets 0f, maxBites and bitesRange, and its repository is a
                // CallbackDispatcher with code 18 bound to this fragment.
                BitesFilterBottomSheet.newInstance(
                        0f,
                        viewModel.maxBites.value,
                        viewModel.bitesRange.value
                )
                    .apply { repository = CallbackDispatcher(18, this, fragment) }
                    .show(childFragmentManager, "bites-filter")
                viewModel.filterVisible.value = false
            }
        }
    }
}
