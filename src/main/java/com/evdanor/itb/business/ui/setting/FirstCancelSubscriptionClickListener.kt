/*
 * Click listener whose type picks the action: 0 only dismisses the dialog, 1 starts the home
 * screen first, and any other value shows the second cancellation dialog on the activity's
 * fragment manager before dismissing this one.
 */
package com.evdanor.itb.business.ui.setting

import android.view.View
import com.evdanor.itb.common.base.FragmentsActivity

class FirstCancelSubscriptionClickListener(val f: FirstCancelSubscriptionDialogFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> f.dismiss()
            1 -> {
                FragmentsActivity.startHome(f.requireActivity())
                f.dismiss()
            }
            else -> {
                SecondCancelSubscriptionDialogFragment()
                    .show(f.requireActivity().supportFragmentManager, "SecondCancelSubscriptionDialogFragment")
                f.dismiss()
            }
        }
    }
}
