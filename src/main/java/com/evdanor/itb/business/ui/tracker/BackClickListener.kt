package com.evdanor.itb.business.ui.tracker

import android.view.View

/** The old food form's top bar: kind 0 the favorite button (it marks the food), 1 the back button. */
class BackClickListener(private val fragment: CreateFoodOldFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.favoriteButton.isSelected = !fragment.favoriteButton.isSelected
                fragment.food?.isFavorite = fragment.favoriteButton.isSelected
            }
            else -> fragment.u0()
        }
    }
}
