/*
 * Collects the invite-friend loading flow into FlowEventDispatcher with kind 2 while the view
 * lifecycle is at least STARTED. repeatOnLifecycle cancels collection below STARTED and restarts
 * it when the view returns.
 */
package com.evdanor.itb.business.ui.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evdanor.itb.business.ui.FlowEventDispatcher

object InviteFriendLifecycleCollector2 {
    suspend operator fun invoke(liveCollectScope: Fragment, inviteFriend: InviteFriendFragment) {
        val lifecycle = liveCollectScope.viewLifecycleOwner.lifecycle
        val state = Lifecycle.State.STARTED
        lifecycle.repeatOnLifecycle(state) {
            inviteFriend.viewModel.isLoading.collect(FlowEventDispatcher(inviteFriend, 2))
        }
    }
}
