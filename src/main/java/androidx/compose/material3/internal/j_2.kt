package androidx.compose.material3.internal

import androidx.fragment.app.Fragment
import app.analytics2.UserFollow
import app.comment.media.PostActionHandler
import app.dialog.TipDialogManager
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.eventbus.CommunityEvents

/**
 * The post menu's results, the kinds 8 and 9 of ActionDispatcher (same arguments; it stays out for its other kinds):
 * kind 8 an unfollowed user ([target] is the user id): the tip, a FollowEvent and UserFollow; kind 9 a reported
 * post or comment ([target] is the post): the tip that the report went through; the reported post leaves the feeds
 * through the repository's BlockPostEvent.
 */
class j_2(
    private val presenter: PostActionHandler,
    private val fragment: Fragment,
    private val target: Any?,
    private val comment: Comment?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 8) {
            (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.unfollow_success))
            presenter.eventBus.post(CommunityEvents.FollowEvent(target as String, false))
            presenter.analytics.dispatch(UserFollow(false, (if (comment != null) fragment.getString(R.string.comments) else presenter.source)!!))
            return
        }
        (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.report_success))
    }
}
