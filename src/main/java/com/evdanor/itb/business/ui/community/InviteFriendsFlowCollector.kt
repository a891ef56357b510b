/*
 * Collects the fragment view model's events flow, passing each event to a FlowEventDispatcher
 * built with mode 3.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.ui.FlowEventDispatcher

class InviteFriendsFlowCollector(
    private val fragment: InviteFriendsToGroupFragment
) {
    suspend fun start() {
        fragment.viewModel.events.collect(FlowEventDispatcher(fragment, 3))
    }
}
