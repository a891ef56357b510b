package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.viewmodel.SearchV2ViewModel

/**
 * Forwards each chosen filter type to the view model's setFilterType.
 */
class BrandFilterTypeReference(
    private val receiver: SearchV2ViewModel
) : (FilterBrandType) -> Unit {
    override fun invoke(p1: FilterBrandType) {
        receiver.setFilterType(p1)
    }
}
