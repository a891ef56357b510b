/*
 * Applies the outcome of a post moderation request to the local Post and tells the rest of the app
 * about it. Depending on type, it marks the post's comments closed or sets or clears pinInGroup.
 * It then shows a success tip through the presenter's notifier, which must be a TipDialogManager,
 * and dispatches an analytics event tagged with presenter.source. Only the pin branches also post
 * events on the presenter's event bus.
 */
package app.comment.media

import androidx.fragment.app.Fragment
import app.analytics2.CommentClosed
import app.analytics2.PostPinnedEvent
import app.dialog.TipDialogManager
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.eventbus.CommunityEvents

// Type 0 closes the comments of a post, type 1 pins it in its group, any other type unpins it.
class PostPinCallback(
    val type: Int,
    val fragment: Fragment,
    val post: Post,
    val presenter: PostActionHandler
) : (Any?) -> Unit {
    /**
     * The three-argument constructor fixes type 0, the close-comments case, and reorders the
     * arguments into the primary constructor.
     */
    constructor(post: Post, presenter: PostActionHandler, fragment: Fragment) : this(0, fragment, post, presenter)

    override fun invoke(value: Any?) {
        when (type) {
            // Closing comments only updates the Post in place and posts no bus event, unlike the
            // two pin branches below.
            0 -> {
                val response = value as PostResponse?
                post.commentClosed = true
                (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.close_success))
                presenter.analytics.dispatch(CommentClosed(post, presenter.source))
            }
            1 -> {
                val response = value as BasicResponse?
                (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.pin_success))
                // pinInGroup is set before PinEvent and PostEvent are posted, so subscribers that
                // read the post see the new state.
                post.pinInGroup = true
                presenter.eventBus.post(CommunityEvents.PinEvent(post))
                presenter.eventBus.post(
                    CommunityEvents.PostEvent(
                        CommunityEvents.Status.UPDATE,
                        post
                    )
                )
                presenter.analytics.dispatch(PostPinnedEvent(post, presenter.source, true))
            }
            else -> {
                val response = value as BasicResponse?
                (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.unpin_success))
                post.pinInGroup = false
                presenter.eventBus.post(CommunityEvents.PinEvent(post))
                presenter.eventBus.post(
                    CommunityEvents.PostEvent(
                        CommunityEvents.Status.UPDATE,
                        post
                    )
                )
                // The last argument of PostPinnedEvent matches the new pinInGroup value: true
                // after a pin, false after an unpin.
                presenter.analytics.dispatch(PostPinnedEvent(post, presenter.source, false))
            }
        }
    }
}
