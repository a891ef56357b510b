/*
 * Collects the invite screen's view model events only while the fragment's view is at least
 * STARTED, restarting collection whenever the view comes back.
 */
package com.evdanor.itb.business.ui.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class InviteFriendsCollector(
    private val scopeFragment: Fragment,
    private val fragment: InviteFriendsToGroupFragment
) {
    suspend fun start() {
        // The view lifecycle is used, not the fragment's own, so collection ends with the view.
        scopeFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            InviteFriendsFlowCollector(fragment).start()
        }
    }
}
