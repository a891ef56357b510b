/*
 * Handles a group action for UserGroupsFragment, chosen by the integer kind given at construction.
 * Kind 0 opens the group's detail screen. Any other kind observes the fragment's groups list for a
 * group not yet joined, or offers a leave dialog for a joined one.
 */
package com.evdanor.itb.business.ui.community

import app.tracker.FunctionObserver
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.ConfirmationDialogs
import navigation.show as startFragment

class UserGroupsObserver(
    private val fragment: UserGroupsFragment,
    private val kind: Int
) : Function2<Group, String, Unit> {
    override fun invoke(group: Group, source: String) {
        when (kind) {
            0 -> {
                fragment.startFragment(
                    GroupDetailFragment.newInstanceWithGroup(group, "User Profile - User Groups")
                )
            }

            else -> {
                if (!group.isJoined) {
                    // The observer is bound to the view lifecycle owner, so it is dropped when the
                    // fragment's view is destroyed.
                    fragment.viewModel.getGroupsList(
                        fragment.requireContext(),
                        false
                    ).observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(
                            UserGroupsFragmentLambda(fragment, group, 0),
                            14
                        )
                    )
                } else {
                    val userId = fragment.userId
                    // This cast throws ClassCastException if the view model's repository is not a
                    // UserRepository.
                    val currentUser = (fragment.viewModel.userRepository as UserRepository).user
                    // The leave dialog appears only when the fragment's userId equals the
                    // repository user's id; otherwise tapping a joined group does nothing.
                    if (userId == currentUser?.id) {
                        ConfirmationDialogs.showLeaveGroupDialog(
                            fragment.requireContext(),
                            group.name,
                            CallbackDispatcher2(
                                17,
                                fragment,
                                group
                            )
                        )
                    }
                }
            }
        }
    }
}
