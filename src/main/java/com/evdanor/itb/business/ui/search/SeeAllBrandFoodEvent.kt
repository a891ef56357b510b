package com.evdanor.itb.business.ui.search

/** What SeeAllBrandFoodViewModel asks its screen to do. */
sealed class SeeAllBrandFoodEvent {
    data class OnEditClick(val chip: FdcChipViewState) : SeeAllBrandFoodEvent()
    object OnEmpty : SeeAllBrandFoodEvent()
    object OnEdited : SeeAllBrandFoodEvent()
}
