/*
 * Holds one public profile's header data in a single MutableStateFlow. Callers seed it from a User
 * or a CommunityUser, then adjust avatar, plan and the follower, following and group counts in
 * place. Every update replaces the whole ProfileData through copy or a new instance, so collectors
 * always see a complete snapshot.
 */
package com.selrovan.account.publicprofile

import androidx.lifecycle.ViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.eventbus.CommunityEvents
import kotlinx.coroutines.flow.MutableStateFlow
import user.UserProvider

open class PublicProfileViewModel(val userProvider: UserProvider) : ViewModel() {
    /**
     * Starts with an empty name and text fields, zero counts, and no membership tier.
     */
    val profileState = MutableStateFlow(
        ProfileData(
            avatarUrl = "",
            lossPlan = MealPlan2.CALORIE_COMMAND,
            name = "",
            badge = MembershipTier.NONE,
            age = "",
            gender = "",
            followingCount = 0,
            followersCount = 0,
            groupsCount = 0
        )
    )
    /**
     * The same flow instance as profileState, exposed as open so subclasses can substitute another
     * source.
     */
    open val publicState = profileState

    // Written from UserProfileFragment's calls: the header from the user handed in or loaded, and the
    // counts that a follow or a group change moves.
    fun setUserInfo(user: CommunityUser) {
        // Only avatar, plan, name and badge change here, while age, gender and counts are kept. A
        // null plan keeps the current one, and a non-coach keeps whatever badge was already set.
        profileState.value = profileState.value.copy(
            avatarUrl = user.profilePhotoUrl, lossPlan = user.lossPlan ?: profileState.value.lossPlan,
            name = user.displayedName, badge = if (user.isCoach) MembershipTier.COACH else profileState.value.badge
        )
    }

    /** A user's own profile shows PRO or FREE; another's shows COACH before PRO, else no badge. */
    fun setUserInfo(user: User) {
        val badge = when {
            // Viewing one's own profile ignores the coach flag. A Pro coach sees PRO on their own
            // page but COACH on others' pages.
            user.id == userProvider.currentUser()?.id -> if (user.isPro) MembershipTier.PRO else MembershipTier.FREE
            user.isCoach -> MembershipTier.COACH
            user.isPro -> MembershipTier.PRO
            else -> MembershipTier.NONE
        }
        // Age is reduced to its decade as text: 37 gives "3" plus "0", that is "30". A missing
        // name falls back to the username, then to an empty string.
        profileState.value = ProfileData(
            user.profilePhotoUrl, user.lossPlan ?: MealPlan2.CALORIE_COMMAND, user.name ?: user.username.orEmpty(), badge,
            "${user.userAge / 10}0", user.gender?.description().orEmpty(),
            user.followingNumber, user.followersNumber, user.groupsNumber
        )
    }

    fun setAvatarAndPlan(avatarUrl: String?, lossPlan: MealPlan2) {
        profileState.value = profileState.value.copy(avatarUrl = avatarUrl, lossPlan = lossPlan)
    }

    fun updateFollowers(isFollowed: Boolean) {
        // Adds one when followed and subtracts one otherwise. The same rule applies to followings
        // below.
        profileState.value = profileState.value.run { copy(followersCount = followersCount + if (isFollowed) 1 else -1) }
    }

    fun updateFollowings(isFollowed: Boolean) {
        profileState.value = profileState.value.run { copy(followingCount = followingCount + if (isFollowed) 1 else -1) }
    }

    fun updateGroup(event: CommunityEvents.GroupEvent) {
        // Any status other than ADD or DELETE yields zero, leaving the group count unchanged.
        val change = when (event.status) {
            CommunityEvents.Status.ADD -> 1
            CommunityEvents.Status.DELETE -> -1
            else -> 0
        }
        profileState.value = profileState.value.run { copy(groupsCount = groupsCount + change) }
    }}
