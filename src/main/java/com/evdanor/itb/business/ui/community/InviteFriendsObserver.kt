/*
 * Observer callbacks for InviteFriendsToGroupFragment picked by mode. Mode 0 opens the new group's
 * details when a true Boolean arrives during creation, mode 1 shows or hides the invite layout,
 * and any other mode ends the invite step.
 */
package com.evdanor.itb.business.ui.community

import app.callbacks2.hideKeyboard
import app.codeless.AppUtils
import app.codeless.AppUtils.startFragment
import app.ixdanex.ViewUtils

class InviteFriendsObserver(val fragment: InviteFriendsToGroupFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // The value must be a non-null Boolean or the cast throws. False, or true outside
                // the creation flow, does nothing.
                if (it as Boolean) {
                    if (fragment.fromCreate) {
                        fragment.startFragment(
                            GroupDetailFragment.newInstanceWithGroup(fragment.group, "Create Group")
                        )
                        fragment.hideKeyboard()
                    }
                }
            }
            1 -> {
                ViewUtils.setVisible(fragment.binding!!.flInviteLayout, it as Boolean)
            }
            else -> {
                // In the creation flow this path, like mode 0, goes on to the built group screen.
                if (fragment.fromCreate) {
                    fragment.startFragment(
                        GroupDetailFragment.newInstanceWithGroup(fragment.group, "Create Group")
                    )
                } else {
                    // Outside creation the fragment goes to AppUtils.logOutFragment instead of
                    // forward to the group screen.
                    AppUtils.logOutFragment(fragment)
                }
            }
        }
    }
}
