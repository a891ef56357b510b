/*
 * Handles taps on spans inside a comment's message text, sending web links and email addresses to
 * helpers with the context and tags to the handler.
 */
package app.callbacks

import android.content.Context
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.widget.socialtextview.CommentMessageTextView
import app.comment.media.PostActionHandler

class CommentLinkClickListener(private val context: Context, private val callback: PostActionHandler?) : CommentMessageTextView.Listener {
    override fun onLinkClicked(url: String) {
        com.bumptech.glide.c.p(context, url)
    }

    /**
     * At-tags go to observeHashTagFeed and hash tags to openHashTagFeed; both are ignored when no
     * handler is set.
     */
    override fun onAtTagClicked(content: String) {
        callback?.observeHashTagFeed(content)
    }

    override fun onEmailClicked(email: String) {
        ShareHelper.sendEmail(context, email, "", "", null)
    }

    override fun onHashTagClicked(content: String) {
        callback?.openHashTagFeed(content)
    }
}
