/*
 * Index 0 opens PersonalDetailFragment to start onboarding; every other index logs out through
 * AppUtils.logOutFragment.
 */
package com.evdanor.itb.business.ui.onboarding

import android.view.View
import app.codeless.AppUtils
import app.codeless.AppUtils.startFragment

class WelcomeClickListener(val fragment: WelcomeFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = this.fragment
        when (index) {
            0 -> {
                fragment.startFragment(PersonalDetailFragment())
            }
            else -> {
                AppUtils.logOutFragment(fragment)
            }
        }
    }
}
