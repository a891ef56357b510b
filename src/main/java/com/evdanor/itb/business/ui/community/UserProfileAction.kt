package com.evdanor.itb.business.ui.community

import androidx.core.os.bundleOf
import com.evdanor.itb.common.entities.Resource
import app.codeless.AppUtils.startFragment

class UserProfileAction(private val fragment: UserProfileFragment, private val kind: Int) :
    Function0<Any?> {
    /**
     * Only kinds 2 and 3 return a value; every other kind returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Marks the current user blocked in place and republishes it as a success so observers
            // redraw; nothing happens without a current user.
            0 -> {
                fragment.currentUser?.let { user ->
                    user.isBlocked = true
                    fragment.viewModel.userLiveData.postValue(Resource.success(user))
                }
            }
            // Same as kind 0 but clears the blocked flag.
            1 -> {
                fragment.currentUser?.let { user ->
                    user.isBlocked = false
                    fragment.viewModel.userLiveData.postValue(Resource.success(user))
                }
            }
            2 -> error("No UserProfileAction body for kind 2 (UserProfileFragmentRest.kt)")
            3 -> error("No UserProfileAction body for kind 3 (UserProfileFragmentRest.kt)")
            4 -> error("No UserProfileAction body for kind 4 (UserProfileFragmentRest.kt)")
            5 -> error("No UserProfileAction body for kind 5 (UserProfileFragmentRest.kt)")
            else -> error("No UserProfileAction body for kind 6 (UserProfileFragmentRest.kt)")
        }
        return Unit
    }
}
