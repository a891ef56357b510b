/*
 * Builds a FolloweesFragment whose arguments bundle holds the list mode under "mode" and the
 * profile id under "userId".
 */
package com.selrovan.account.publicprofile.followees

import androidx.core.os.bundleOf

object FolloweesFragmentFactory {
    @JvmStatic
    fun newInstance(
        mode: FolloweeListType,
        userId: String
    ): FolloweesFragment = FolloweesFragment().apply {
        arguments = bundleOf(
            "mode" to mode,
            "userId" to userId
        )
    }
}
