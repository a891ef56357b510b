/*
 * Handles clicks on the search toolbar of UserFollowingFollowersFragment, with the
 * construction-time type choosing one of three actions.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import navigation.navigateBack

/**
 * Click handling for the search toolbar of [UserFollowingFollowersFragment]; [type] selects the clicked view.
 */
class UserFollowingFollowersClickListener(private val userFollowingFollowersFragment: UserFollowingFollowersFragment, private val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                with(userFollowingFollowersFragment) {
                    navigateBack()
                }
            }
            1 -> {
                with(userFollowingFollowersFragment) {
                    // Only the query text is reset here; no list state is touched in this branch.
                    binding.toolbarCommunitySearch.etSearch.setText("")
                }
            }
            else -> {
                with(userFollowingFollowersFragment) {
                    // Navigates back only when the search field holds text; with an empty field
                    // the click is ignored.
                    if (binding.toolbarCommunitySearch.etSearch.length() > 0) {
                        navigateBack()
                    }
                }
            }
        }
    }
}
