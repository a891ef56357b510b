package com.evdanor.itb.business.ui.community

import keyboard.hideKeyboard
import navigation.AppUtils
import app.ixdanex.ViewUtils

class InviteFriendsObserver(val fragment: InviteFriendsToGroupFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // Assumes a Boolean payload. false is ignored, and outside the creation flow true
                // does nothing either.
                if (it as Boolean) {
                    if (fragment.isFromCreate) {
                        AppUtils.startFragment(
                            fragment,
                            CommunityFragments.newCreateGroupDetailsFragment(fragment.group, false)
                        )
                        fragment.hideKeyboard()
                    }
                }
            }
            1 -> {
                // Visibility follows the emitted Boolean; binding must still exist when it
                // arrives.
                ViewUtils.setVisible(fragment.binding!!.flInviteLayout, it as Boolean)
            }
            else -> {
                // This path passes true to the details screen, while the back button passes false.
                if (fragment.isFromCreate) {
                    AppUtils.startFragment(
                        fragment,
                        CommunityFragments.newCreateGroupDetailsFragment(fragment.group, true)
                    )
                } else {
                    AppUtils.logOutFragment(fragment)
                }
            }
        }
    }
}
