/*
 * Shows an explanatory dialog when a comment's status badge is tapped: mode 0 the sticky-comment
 * text, mode 1 the closed-comment text, any other mode the inactive text, with modes above 0
 * sharing the inactive title.
 */
package app.callbacks

import android.view.View
import com.evdanor.itb.business.R
import app.comment.media.PostActionHandler

class CommentStatusClickListener(private val callback: PostActionHandler, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> callback.showErrorDialog(R.string.community_comment_sticky_title, R.string.community_comment_sticky_content)
            1 -> callback.showErrorDialog(R.string.community_comment_inactive_title, R.string.community_comment_closed_content)
            else -> callback.showErrorDialog(R.string.community_comment_inactive_title, R.string.community_comment_inactive_content)
        }
    }
}
