/*
 * Drives the group details toolbar menu, pull-to-refresh and the leave-group confirmation for one
 * GroupDetailsFragment. Menu taps navigate, open a share panel or dialog, or start view model
 * calls. Their LiveData results are observed with the fragment's view lifecycle, so the observers
 * stop when that view is destroyed. Leaving takes two steps: the leave item only shows a dialog
 * with this object as its listener, and the view model call runs later in onConfirm.
 */
package com.evdanor.itb.business.ui.community

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics2.EventBus2
import analytics.ShareEvents
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.business.R
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.utils.ShareHelper
import com.google.android.gms.internal.play_billing.k0_2
import navigation.startFragment
import com.evdanor.itb.business.ui.community.CommunityFragments.Companion.newGroupMembersFragment

class GroupDetailsMenuListener(
    private val fragment: GroupDetailsFragment
) : Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ConfirmationListener {

    companion object {
        /**
         * Sent as the type value in the share panel's arguments bundle.
         */
        const val TYPE = "Group Post"
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_group_details_add -> {
                fragment.inviteFriends()
            }

            R.id.menu_group_details_members -> {
                startFragment(
                    fragment,
                    newGroupMembersFragment(fragment.viewModel.groupRepository.groupFlow.value?.id)
                )
            }

            R.id.menu_group_details_edit -> {
                // Nothing opens while groupFlow holds no group. Otherwise the group's current
                // fields go into the arguments under these string keys, with the logo stored under
                // logoUrl.
                fragment.viewModel.groupRepository.groupFlow.value?.let { group ->
                    startFragment(
                        fragment,
                        CreateGroupFragment().apply {
                            arguments = Bundle().apply {
                                putString("id", group.id)
                                putString("name", group.name)
                                putString("description", group.description)
                                putString("logoUrl", group.logo)
                                putBoolean("isPublic", group.isPublic)
                            }
                        }
                    )
                }
            }

            R.id.menu_group_details_delete -> {
                // A successful delete pops this screen off the navigation back stack; every other
                // state, not only errors, shows the resource's message.
                fragment.viewModel.deleteGroup().observe(fragment.viewLifecycleOwner) {
                    if (it.isSuccess) {
                        fragment.findNavController().popBackStack()
                    } else {
                        fragment.showError(it.message)
                    }
                }
            }

            R.id.menu_group_details_share_community -> {
                fragment.viewModel.shareGroupPost(fragment.requireContext(), true)
                    .observe(fragment.viewLifecycleOwner) {
                        // Any state where isSuccess is true shows the success text. Every
                        // other state posts the resource's message with the error flag set.
                        if (it.isSuccess) {
                            fragment.showMessageRes(R.string.post_shared_success)
                        } else {
                            fragment.showError(it.message)
                        }
                    }
            }

            R.id.menu_group_details_share_social -> {
                // The share event is dispatched on the tap, before the panel opens and whether or
                // not anything is shared.
                EventBus2.dispatchAll(ShareEvents.GROUP_SHARE)
                val fm = fragment.requireActivity().supportFragmentManager
                // The link uses the id of the fragment's loaded group and falls back to the
                // fragment's groupId when no group is loaded.
                val groupId = fragment.group?.id ?: fragment.groupId
                val context = fragment.requireContext()
                val entity = ShareEntity.createNewInstance(
                    "Share group",
                    "",
                    context.getString(CommonR.string.link_group, k0_2.h(context), groupId),
                    null
                )
                ShareHelper.showSharePanel(fm, fragment, entity, Bundle().apply { putString("type", TYPE) })
            }
            R.id.menu_group_details_leave -> {
                // Only shows the dialog; because this listener is passed, the actual leave happens
                // in onConfirm after the user confirms.
                AlertDialogBuilder(fragment.requireContext()).apply {
                    title = "Confirmation"
                    setMessage("Are you sure you want to leave ${fragment.viewModel.groupRepository.groupFlow.value?.name}?")
                    setNegativeButton(R.string.text_cancel)
                    setPositiveButton(R.string.text_leave_group)
                    setPositiveTextColor(Color.RED)
                    listener = this@GroupDetailsMenuListener
                    show()
                }
            }
        }
        // Every item id, including ones not matched above, is reported as handled.
        return true
    }

    override fun onRefresh() {
        // The loading flag is set and the view model state is reset before reload is called, so
        // the reload begins from the reset state.
        fragment.isLoadingMore = true
        fragment.viewModel.resetState()
        fragment.viewModel.reload()
    }

    override fun onConfirm(data: AuthResult, action: DialogAction) {
        // Neither data nor action is checked, so any confirm callback leaves the group; nothing
        // happens when groupFlow holds no group.
        fragment.viewModel.groupRepository.groupFlow.value?.let {
            fragment.viewModel.leaveGroup(it, "Group - Profile")
                .observe(fragment.viewLifecycleOwner) { resource ->
                    when {
                        // Success finishes the whole hosting activity rather than only popping
                        // this screen; states that are neither success nor error are ignored.
                        resource.isSuccess -> {
                            fragment.requireActivity().finish()
                        }
                        resource.isError -> {
                            fragment.showError(resource.message)
                        }
                    }
                }
        }
    }
}
