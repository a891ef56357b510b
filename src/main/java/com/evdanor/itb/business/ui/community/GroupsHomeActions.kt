/*
 * Handles two group actions for GroupsHomeFragment. For a group not yet joined, openGroup observes
 * the view model's join result for the view's lifetime and hands it to FoodSelectionCallback. For
 * a joined group, it shows a leave-group dialog whose callback is RepositoryActions. shareGroup
 * hides the keyboard and then opens the group details screen.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.repository.RepositoryActions
import com.evdanor.itb.common.entities.Group
import app.codeless.AppUtils
import com.evdanor.itb.common.utils.ConfirmationDialogs

class GroupsHomeActions(val fragment: GroupsHomeFragment) {

    fun openGroup(group: Group, type: String) {
        val fragment = fragment
        if (!group.isJoined) {
            fragment.viewModel.observeJoinResult(fragment.requireContext(), false)
                .observe(fragment.viewLifecycleOwner,
                    FunctionObserver(
                        FoodSelectionCallback(
                            fragment,
                            group,
                            type,
                            5
                        ), 5
                    ))
        } else {
            ConfirmationDialogs.showLeaveGroupDialog(
                fragment.requireContext(),
                group.name,
                RepositoryActions(fragment, 7, group, type)
            )
        }
    }

    fun shareGroup(group: Group, type: String) {
        val fragment = fragment
        fragment.hideKeyboard()
        // The source label is "Groups - " followed by type, so a type of "Joined" gives "Groups -
        // Joined".
        AppUtils.startFragment(
            fragment,
            CommunityFragments.newGroupDetailsFragment(group, "Groups - ".plus(type))
        )
    }
}
