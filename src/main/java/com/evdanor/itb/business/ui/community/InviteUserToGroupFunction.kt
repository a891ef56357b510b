/*
 * Invites the user whose id the fragment holds to the given group and observes the request's
 * result for the fragment's view lifetime. Updates go through a CallbackDispatcher that carries
 * the group.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.repository.CallbackDispatcher
import app.tracker.FunctionObserver
import com.evdanor.itb.common.entities.Group

class InviteUserToGroupFunction(
    private val receiver: InviteToGroupsFragment
) : (Group) -> Unit {

    override fun invoke(group: Group) {
        val viewModel = receiver.viewModel
        // When invitedUserId is null, nothing is requested or observed.
        receiver.invitedUserId?.let { query ->
            viewModel.inviteToGroup(query, group.id)
                .observe(
                    receiver.viewLifecycleOwner,
                    FunctionObserver(
                        CallbackDispatcher(5, receiver, group),
                        7
                    )
                )
        }
    }

}
