package com.evdanor.itb.business.ui.search

import android.widget.Toast
import app.codeless.AppUtils
import com.evdanor.itb.business.R

/**
 * The brand foods screen's callbacks (SearchFoodClickHandler): kind 1, the picked foods are in the
 * meal plan, says so and goes back, as the search's SearchClickHandler 5 does.
 */
class SeeAllBrandFoodCallback(private val fragment: SeeAllBrandFoodFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            fragment.showToastRes(R.string.added, Toast.LENGTH_SHORT)
            AppUtils.logOutFragment(fragment)
        }
    }
}
