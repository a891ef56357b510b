package app.media

import app.analytics2.AnalyticsDispatcher
import app.comment.media.PostActionHandler
import app.dialog.TipDialogManager
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.common.entities.CommunityUser
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get

/**
 * The post detail screen's post and comment actions (its menu's like, pin, close, delete, report and
 * block, the rows' taps), run through the screen's view model, its loading and error tips, and the
 * app's analytics and event bus.
 */
class MediaController(fragment: PostDetailFragment) : PostActionHandler(
    fragment,
    TipDialogManager(fragment),
    fragment.viewModel,
    fragment.viewModel,
    fragment.get<AnalyticsDispatcher>(),
    fragment.get<EventBus>(),
    "Community - Post Details"
) {
    /**
     * A comment's reply tap (CommentActionClickListener 0): an empty comment box gets a mention of the
     * comment's author, "@amy " with the cursor after it, and the focus; a draft is never overwritten.
     */
    override fun onUserFollowChanged(user: CommunityUser?) {
        val detail = fragment as? PostDetailFragment ?: return
        val username = user?.username ?: return
        val input = detail.binding.includedBottom.commentInput
        if (input.text.isNullOrBlank()) {
            val text = "@$username "
            input.setText(text)
            input.setSelection(text.length)
            detail.focusCommentInput()
        }
    }
}
