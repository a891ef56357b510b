package callbacks

import android.view.View
import com.evdanor.itb.business.adapter.community.UserFollowingFollowersAdapter
import com.evdanor.itb.common.entities.CommunityUser

/** A user row's clicks in UserFollowingFollowersAdapter: action 0 is the follow button, any other the row. */
class UserItemClickListener(
    private val adapter: UserFollowingFollowersAdapter.UsersAdapter,
    private val user: CommunityUser,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> adapter.followClickListener?.onFollowClick(user, user.isFollowed)
            else -> adapter.avatarClickListener?.onAvatarClick(user)
        }
    }
}
