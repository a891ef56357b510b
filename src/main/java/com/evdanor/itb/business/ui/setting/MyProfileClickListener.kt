/*
 * Turns kind into one click action on the profile screen: 0 opens the subscription-cancel screen,
 * 1 shows a username notice dialog, and any other kind navigates back.
 */
package com.evdanor.itb.business.ui.setting

import android.view.View
import com.evdanor.itb.business.R
import app.codeless.AppUtils
import app.dialogs.AlertDialogBuilder
import navigation.navigateBack

class MyProfileClickListener(
    @JvmField val fragment: MyProfileFragment,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                AppUtils.startFragment(this.fragment, CancelSubscriptionFragment())
            }

            1 -> {
                AlertDialogBuilder(this.fragment.requireContext()).apply {
                    setTitle(R.string.settings_username_exist_title)
                    // No negative button is set, so the dialog offers only the got-it choice.
                    content = fragment.getText(R.string.settings_username_exist_content)
                    positiveText = fragment.getString(R.string.text_got_it)
                }.show()
            }

            else -> {
                this.fragment.navigateBack()
            }
        }
    }
}
