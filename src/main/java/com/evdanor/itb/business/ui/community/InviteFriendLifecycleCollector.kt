/*
 * Collects the invite view model's state into an InviteFriendStateCollector while the fragment's
 * view is STARTED, cancelling on stop. collect() suspends until that view lifecycle is destroyed.
 */
package com.evdanor.itb.business.ui.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class InviteFriendLifecycleCollector(
    private val fragment: Fragment,
    private val inviteFragment: InviteFriendFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            inviteFragment.viewModel.value.inviteState.state.collect(InviteFriendStateCollector(inviteFragment))
        }
    }
}
