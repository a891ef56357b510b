package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.R
import app.codeless.AppUtils

class SeeAllBrandFoodFragmentAction(
    private val fragment: SeeAllBrandFoodFragment,
    private val actionId: Int
) : () -> Unit {
    // actionId selects which of the fragment's actions this callback runs
    override fun invoke() {
        // Any id other than 0 or 1 toggles editMode.
        when (actionId) {
            0 -> fragment.viewModel.actionRequested.value = true
            1 -> {
                fragment.showToastRes(R.string.added, 0)
                AppUtils.logOutFragment(fragment)
            }
            else -> fragment.viewModel.editMode.value = !(fragment.viewModel.editMode.value as Boolean)
        }
    }
}
