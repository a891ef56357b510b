package com.evdanor.itb.business.ui.community

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.common.entities.CommunityUser
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks whether to invite a followed user to the group; Invite sends the invitation on the server
 * (through the view model of the list that opened it, so the request outlives the dialog).
 */
class InviteDialog : DialogFragment() {
    private val groupViewModel: GroupViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val groupId = requireArguments().getString("groupId")
        val user = requireArguments().getParcelable<CommunityUser>("user")!!
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.invite_user_to_group, user.displayedName))
            .setPositiveButton(R.string.invite_button) { _, _ -> groupViewModel.inviteToGroup(user.id, groupId) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        fun create(groupId: String, user: CommunityUser): InviteDialog = InviteDialog().apply {
            arguments = Bundle().apply {
                putString("groupId", groupId)
                putParcelable("user", user)
            }
        }
    }
}
