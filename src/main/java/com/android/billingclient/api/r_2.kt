package com.android.billingclient.api

import com.evdanor.itb.business.ui.community.GroupMembersFragment
import com.evdanor.itb.business.ui.community.InviteFriendsToGroupFragment
import com.evdanor.itb.business.ui.community.SearchGroupsFragment

/**
 * The app's own runnable (not the billing library's) that DelayedSearchTask posts to a screen's
 * root view once the typed query has settled: kind 8 searches a group's members, 9 the friends to
 * invite, 10 the groups, each from the first page as the screens' own search timers do. Kinds 0
 * to 7 are the billing client's, which RepositoryActionsRest.kt names.
 */
class r_2(private val kind: Int, private val argument: Any?, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            8 -> with((target as GroupMembersFragment).viewModel) {
                pageIndex = 0
                searchContent = argument.toString()
                loadMembers()
            }
            9 -> (target as InviteFriendsToGroupFragment).viewModel.searchQueryChanged(argument.toString())
            10 -> with(target as SearchGroupsFragment) {
                viewModel.page = 0
                keyword = argument.toString()
                viewModel.search(argument.toString())
            }
            else -> error("r_2 $kind: the billing client's runnable is not in the build (RepositoryActionsRest.kt)")
        }
    }
}
