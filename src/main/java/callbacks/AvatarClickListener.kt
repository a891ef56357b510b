package callbacks

import com.evdanor.itb.common.entities.CommunityUser

/** Takes the user of the row whose avatar or row was tapped in a followers/following list. */
fun interface AvatarClickListener {
    fun onAvatarClick(user: CommunityUser)
}
