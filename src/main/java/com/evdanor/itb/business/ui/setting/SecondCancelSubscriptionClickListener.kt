/*
 * Handles a click in the second cancel-subscription dialog by the index fixed at construction: 0
 * only dismisses, 1 opens home, any other index opens the store's subscriptions page, and every
 * path dismisses the dialog.
 */
package com.evdanor.itb.business.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evdanor.itb.common.base.FragmentsActivity

class SecondCancelSubscriptionClickListener(
    val fragment: SecondCancelSubscriptionDialogFragment,
    val index: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (this.index) {
      0 -> fragment.dismiss()
      1 -> {
        // requireActivity() throws IllegalStateException if the dialog is not attached to an
        // activity.
        FragmentsActivity.startHome(fragment.requireActivity())
        fragment.dismiss()
      }
      else -> {
        // Opens the store's subscription management page
        fragment.startActivity(
          Intent(
            "android.intent.action.VIEW",
            Uri.parse("https://play.google.com/store/account/subscriptions"),
          )
        )
        fragment.dismiss()
      }
    }
  }
}
