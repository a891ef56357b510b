/*
 * Handles clicks in CancelSubscriptionFragment by mode: 0 logs out through AppUtils, and any other
 * value opens the first cancel-subscription dialog.
 */
package com.evdanor.itb.business.ui.setting

import android.view.View
import app.codeless.AppUtils

internal class CancelSubscriptionClickListener(
    private val fragment: CancelSubscriptionFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                AppUtils.logOutFragment(fragment)
            }

            else -> {
                val dialog = FirstCancelSubscriptionDialogFragment()
                // The child manager ties the dialog to this fragment, and each click shows a new
                // instance.
                val fragmentManager = fragment.childFragmentManager
                val name = "FirstCancelSubscriptionDialogFragment"
                dialog.show(fragmentManager, name)
            }
        }
    }
}
