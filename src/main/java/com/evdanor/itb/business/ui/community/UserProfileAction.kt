/*
 * Function object whose kind selects one profile-screen action: marking the shown user blocked or
 * unblocked, supplying Koin parameters or a FeedActionHandler, or opening the following, followers
 * or groups list. Block changes mutate the current user in place and post it to the view model's
 * live data. The list branches navigate only when the user is loaded, not blocked, and the
 * matching count is above zero.
 */
package com.evdanor.itb.business.ui.community

import androidx.core.os.bundleOf
import org.koin.core.parameter.parametersOf
import com.evdanor.itb.common.entities.Resource
import app.codeless.AppUtils.startFragment
import com.selrovan.account.publicprofile.followees.FolloweeListType
import com.selrovan.account.publicprofile.followees.FolloweesFragment
import com.selrovan.account.publicprofile.mygroups.MyGroupsFragment

class UserProfileAction(private val fragment: UserProfileFragment, private val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                fragment.currentUser?.let { user ->
                    user.isBlocked = true
                    // postValue is used so this works from any thread; the same mutated object is
                    // posted again.
                    fragment.viewModel.userLiveData.postValue(Resource.success(user))
                }
            }
            1 -> {
                fragment.currentUser?.let { user ->
                    user.isBlocked = false
                    fragment.viewModel.userLiveData.postValue(Resource.success(user))
                }
            }
            // Only kinds 2 and 3 return a value; all others return Unit.
            2 -> return parametersOf(fragment)
            3 -> return FeedActionHandler(
                fragment,
                fragment.presenter,
                fragment.viewModel,
                fragment.viewModel,
                fragment.analytics,
                fragment.eventBus,
                fragment.source.orEmpty(),
                4
            )
            // Example: followingCount 0 or a blocked user leaves the screen unchanged; a null
            // userId is passed as an empty string.
            4 -> if (fragment.currentUser != null && fragment.currentUser?.isBlocked == false && fragment.publicProfileViewModel.profileState.value.followingCount > 0) {
                fragment.startFragment(
                    FolloweesFragment.newInstance(
                        FolloweeListType.FOLLOWING,
                        fragment.userId ?: ""
                    )
                )
            }
            5 -> if (fragment.currentUser != null && fragment.currentUser?.isBlocked == false && fragment.publicProfileViewModel.profileState.value.followersCount > 0) {
                fragment.startFragment(
                    FolloweesFragment.newInstance(
                        FolloweeListType.FOLLOWERS,
                        fragment.userId ?: ""
                    )
                )
            }
            else -> {
                // Every kind above 5, and any negative kind, opens the groups list with the user
                // id under the "userId" argument.
                if (fragment.currentUser != null && fragment.currentUser?.isBlocked == false && fragment.publicProfileViewModel.profileState.value.groupsCount > 0) {
                    val fragmentInstance = MyGroupsFragment()
                    fragmentInstance.arguments = bundleOf(
                        Pair(
                            "userId",
                            fragment.userId ?: ""
                        )
                    )
                    fragment.startFragment(fragmentInstance)
                }
            }
        }
        return Unit
    }
}
