/*
 * Wraps SearchV2ViewModel.setFilterType as a (FilterBrandType) -> Unit value so it can be passed
 * as a callback.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.viewmodel.SearchV2ViewModel

internal class BrandFilterTypeAdapter(private val receiver: SearchV2ViewModel) : (FilterBrandType) -> Unit {
    override fun invoke(p0: FilterBrandType) {
        receiver.setFilterType(p0)
    }
}
