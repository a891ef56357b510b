package androidx.compose.material3

import androidx.fragment.app.Fragment
import app.analytics2.UserFollow
import app.comment.media.PostActionHandler
import app.dialog.TipDialogManager
import com.evdanor.itb.business.R
import com.evdanor.itb.common.eventbus.CommunityEvents

/**
 * Kind 3: the result of following [userId] from a post's or a comment's menu. It tells the user,
 * posts a FollowEvent (the feeds mark the author followed) and tracks the follow, its source the
 * comments label for a comment's author, else the presenter's source.
 */
class re_2(
    private val kind: Int,
    private val presenter: PostActionHandler,
    private val fragment: Fragment,
    private val userId: String,
    private val isComment: Boolean
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.follow_success))
        presenter.eventBus.post(CommunityEvents.FollowEvent(userId, true))
        presenter.analytics.dispatch(UserFollow(true, (if (isComment) fragment.getString(R.string.comments) else presenter.source)!!))
    }
}
