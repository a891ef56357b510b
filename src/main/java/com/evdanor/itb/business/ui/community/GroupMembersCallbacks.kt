/*
 * Acts as one function object for three group-member callbacks, chosen by kind and given an
 * untyped argument that each branch casts. Kind 0 takes a CommunityUser and starts a member action
 * on the view model, observing its result for the view's lifetime through a CallbackDispatcher
 * that carries the user id. Kind 1 opens that user's profile. Every other kind receives a Resource
 * of GroupMember and renders it into the fragment's members adapter: an applications section, then
 * admin, moderator and member sections. The fragment's isLoading flag decides whether the rows
 * already shown are kept or cleared.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupMembersAdapter
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.GroupMember
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import app.callbacks2.hideKeyboard
import navigation.show as navigate

class GroupMembersCallbacks(
    private val fragment: GroupMembersFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(userArg: Any?) {
        // The argument must match kind, since each cast throws ClassCastException on a mismatch.
        when (kind) {
            0 -> {
                val user = userArg as CommunityUser
                fragment.hideKeyboard()
                // A user without an id is ignored here and in the profile branch; the keyboard is
                // still hidden first.
                user.id?.let { userId ->
                    fragment.viewModel.performMemberAction(userId)
                        .observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(
                                CallbackDispatcher(
                                    3,
                                    fragment,
                                    userId
                                ),
                                4
                            )
                        )
                }
            }

            1 -> {
                val user = userArg as CommunityUser
                fragment.hideKeyboard()
                user.id?.let { userId ->
                    fragment.navigate(
                        UserProfileFragmentFactory.newInstanceFromId(
                            userId,
                            "Community - Group Details - Members"
                        )
                    )
                }
            }

            else -> {
                // Only the Resource type is checked at runtime; the GroupMember type argument is
                // erased and not verified.
                val resource = userArg as Resource<GroupMember?>
                when (resource.status) {
                    Status.START, Status.LOADING -> {
                        // With isLoading true, the shown lists stay and only the has-more state is
                        // set. Otherwise the adapter is disabled and emptied, and a loading
                        // message takes the place of the lists.
                        if (fragment.isLoading) {
                            fragment.adapter.setHasMore(true)
                        } else {
                            fragment.adapter.setEnabled(false)
                            (fragment.adapter as GroupMembersAdapter).clearLists()
                            fragment.showMessageRes(R.string.loading)
                        }
                    }

                    Status.SUCCESS -> {
                        // When isLoading is false, the old rows are dropped and the loading
                        // message is removed before the new data is set.
                        if (!fragment.isLoading) {
                            (fragment.adapter as GroupMembersAdapter).clearLists()
                            fragment.hideLoading()
                        }
                        resource.data?.let {
                            val adapter = fragment.adapter as GroupMembersAdapter
                            val context = fragment.requireContext()

                            val appliers = adapter.appliersList
                            appliers.title = context.getString(R.string.group_requests)
                            val groupApplies = it.groupApplies.orEmpty()

                            appliers.appliersAdapter.setData(groupApplies)
                            // The applications section gets one Unit item when there are
                            // applications and none otherwise. For example, three pending
                            // applications give one row, and its inner adapter lists all three.
                            appliers.setData(
                                if (groupApplies.isNotEmpty()) {
                                    listOf(Unit)
                                } else {
                                    listOf()
                                }
                            )

                            // Each section gets its title and list; orEmpty turns a null list into
                            // an empty one.
                            adapter.membersList.setMembers(
                                context.getString(R.string.group_admins),
                                it.adminCommunity.orEmpty()
                            )
                            adapter.membersListTwo.setMembers(
                                context.getString(R.string.group_moderators),
                                it.moderatorCommunity.orEmpty()
                            )
                            adapter.membersListThree.setMembers(
                                context.getString(R.string.group_members),
                                it.otherCommunity.orEmpty()
                            )
                            // Both follow viewModel.hasMore, so when there is no further page the
                            // adapter stops offering more and is disabled.
                            fragment.adapter.setHasMore(fragment.viewModel.hasMore)
                            fragment.adapter.setEnabled(fragment.viewModel.hasMore)
                        }
                        // Runs even when data is null, so the load state still advances.
                        fragment.updateLoadState(resource.status)
                    }
                    Status.ERROR -> {
                        // The message is shown before the lists are reset, and the load state is
                        // then updated as for a success.
                        fragment.showToast(resource.message)
                        if (!fragment.isLoading) {
                            (fragment.adapter as GroupMembersAdapter).clearLists()
                            fragment.hideLoading()
                        }
                        fragment.updateLoadState(resource.status)
                    }
                    else -> {}
                }
            }
        }
    }

}
