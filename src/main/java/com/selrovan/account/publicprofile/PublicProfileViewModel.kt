package com.selrovan.account.publicprofile

import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.db.enums.MealPlan2
import kotlinx.coroutines.flow.MutableStateFlow
import provider.UserProvider

open class PublicProfileViewModel(private val userProvider: UserProvider) : ViewModel() {
    /**
     * Starts with a null username, empty text fields, zero counts and progress, and no membership
     * tier.
     */
    private val _profileState = MutableStateFlow(
        ProfileData(
            username = null,
            mealPlan = MealPlan2.CALORIE_COMMAND,
            profilePic = "",
            premiumTier = MembershipTier.NONE,
            bio = "",
            location = "",
            numFollowers = 0,
            numFollowing = 0,
            progress = 0
        )
    )
    /**
     * This is open so a subclass can return another flow. This one is the same mutable instance as
     * _profileState.
     */
    open val publicState = _profileState
}
