/*
 * Builds a UserProfileFragment and its arguments bundle, either from a full CommunityUser or from
 * a bare user id; newInstanceFromId is the shortcut for the id-only case.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import com.evdanor.itb.common.entities.CommunityUser

abstract class UserProfileFragmentFactory {
    companion object {
        public fun newInstance(
            communityUser: CommunityUser?,
            userId: String?,
            source: String?,
        ): UserProfileFragment {
            val fragment = UserProfileFragment()
            val args = Bundle()
            // When a user is given, the userId parameter is ignored and id, plan and photo come
            // from the user, with the plan falling back to 0 when lossPlan is null. Without a
            // user, the plan is 0 and the photo URL is empty.
            if (communityUser != null) {
                args.putParcelable("user", communityUser)
                args.putString("userId", communityUser.id)
                args.putInt("userPlan", communityUser.lossPlan?.value ?: 0)
                args.putString("userProfileUrl", communityUser.profilePhotoUrl)
            } else {
                args.putString("userId", userId)
                args.putInt("userPlan", 0)
                args.putString("userProfileUrl", "")
            }
            args.putBoolean("fromAvatarTapping", true)
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }

        public fun newInstanceFromId(userId: String, source: String): UserProfileFragment {
            return newInstance(null, userId, source)
        }
    }
}
