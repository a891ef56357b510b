package com.evdanor.itb.business.ui.home

import android.view.WindowManager
import app.callbacks2.adjustWindowForInput

/**
 * Mode 0 lets adjustWindowForInput adjust the window. Any other mode pans the window instead, and it is
 * left unchanged if the activity or window is null.
 */
class HomeSoftInputCallback(val fragment: HomeFragment, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.adjustWindowForInput()
            }
            else -> {
                fragment.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
    }
}
