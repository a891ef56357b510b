/*
 * Handles two clicks on the group members screen: kind 0 navigates back and then hides the
 * keyboard, and any other kind clears the member search field.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import app.callbacks2.hideKeyboard
import navigation.navigateBack

class GroupMembersClickListener(
    private val fragment: GroupMembersFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.navigateBack()
                fragment.hideKeyboard()
            }

            else -> {
                fragment.binding.editSearchMember.setText("")
            }
        }
    }
}
