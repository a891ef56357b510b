/*
 * Handles taps on the group details screen, with one listener per tap target chosen by the flag
 * given at construction. Each branch reads the group data from the fragment's view model at the
 * moment of the tap, then either navigates with startFragment from the given fragment or starts a
 * share.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import navigation.startFragment

class GroupDetailsClickListener(
    private val fragment: GroupDetailsFragment,
    private val flag: Int
) : View.OnClickListener {

    companion object {
        const val SEE_ALL = 0
        const val LEADER = 1
        const val SHARE = 2
    }

    override fun onClick(v: View) {
        when (flag) {
            // The members list opens even when groupFlow has no group yet, in which case a null id
            // is passed.
            SEE_ALL -> startFragment(
                fragment,
                CommunityFragments.newGroupMembersFragment(fragment.viewModel.groupRepository.groupFlow.value?.id)
            )
            LEADER -> {
                // The leader profile is opened by the owner's id in groupLiveData's group, not
                // groupFlow. Nothing opens while it is null.
                fragment.viewModel.groupLiveData.value?.data?.ownerId?.let {
                    startFragment(
                        fragment,
                        UserProfileFragmentFactory.newInstance(
                            null,
                            it,
                            "Community - Group Details"
                        )
                    )
                }
            }
            SHARE -> {
                fragment.viewModel.shareGroupPost(fragment.requireContext(), false)
                    .observe(fragment.viewLifecycleOwner) {
                        // Only error states are shown here, and a successful share gives no
                        // message.
                        if (it.isError) {
                            fragment.showError(it.message)
                        }
                    }
            }
            else -> {
                fragment.onBackPressed5()
            }
        }
    }
}
