/*
 * Acts as a two-argument callable bound to a SearchGroupsFragment receiver, taking a group and a
 * source string. Invoking it hides the keyboard, then either observes LiveData from the fragment's
 * view model for a group not yet joined, or shows a leave-group dialog for a joined one.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.repository.RepositoryActions
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.ConfirmationDialogs
import extensions.hideKeyboard
import kotlin.jvm.internal.FunctionReferenceImpl

class GroupJoinReference(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    SearchGroupsFragment::class.java,
    "processJoinGroup",
    "processJoinGroup(Lcom/evdanor/itb/common/entities/Group;Ljava/lang/String;)V",
    0
), Function2<Group, String, Unit> {
    override fun invoke(group: Group, source: String) {
        // The receiver is cast unchecked, so any receiver other than a SearchGroupsFragment throws
        // ClassCastException here.
        val fragment = receiver as SearchGroupsFragment
        with(SearchGroupsFragment.Companion) {
            fragment.hideKeyboard()
            if (!group.isJoined) {
                // Binding to the view lifecycle owner stops updates once the fragment's view is
                // destroyed.
                fragment.viewModel.observeGroupInvites(
                    fragment.requireContext(),
                    false
                ).observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(
                        FoodSelectionCallback(
                            fragment,
                            group,
                            source,
                            8
                        ),
                        11
                    )
                )
            } else {
                ConfirmationDialogs.showLeaveGroupDialog(
                    fragment.requireContext(),
                    group.name,
                    RepositoryActions(fragment, 10, group, source)
                )
            }
        }
    }
}
