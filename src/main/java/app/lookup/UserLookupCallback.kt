package app.lookup

import androidx.fragment.app.Fragment
import app.codeless.AppUtils.startFragment
import app.comment.media.PostActionHandler
import com.evdanor.itb.business.ui.community.UserProfileFragmentFactory
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

/**
 * The answer to a look-up of the user that an @tag names (kind 4: a post's tag, through
 * [PostActionHandler.observeHashTagFeed]): a found user's profile opens from [fragment]; a failed
 * look-up opens nothing.
 */
class UserLookupCallback(
    private val kind: Int,
    private val handler: PostActionHandler,
    private val fragment: Fragment
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val resource = value as Resource<*>?
        val user = resource?.data as? User
        if (resource?.status == Status.SUCCESS && user != null && user.id.isNotEmpty()) {
            fragment.startFragment(UserProfileFragmentFactory.newInstanceFromId(user.id, handler.source))
        }
        return Unit
    }
}
