package callbacks

import com.evdanor.itb.common.entities.CommunityUser

/** Takes a tap on a user row's follow button: the user and whether the tap unfollows (the user is followed now). */
fun interface FollowClickListener {
    fun onFollowClick(user: CommunityUser, isUnFollow: Boolean)
}
