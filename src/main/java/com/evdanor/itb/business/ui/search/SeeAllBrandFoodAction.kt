package com.evdanor.itb.business.ui.search

// mode 0 opens the snacks list, any other mode the beers list
class SeeAllBrandFoodAction(val seeAllHandler: SearchCallbacks, val mode: Int) :
    () -> Unit {
    /**
     * seeAllHandler must use a mode other than 0 or 1, or the BrandFoodType cast fails.
     */
    override fun invoke() {
        when (mode) {
            0 -> seeAllHandler(BrandFoodType.Snack)
            else -> seeAllHandler(BrandFoodType.Beer)
        }
    }
}
