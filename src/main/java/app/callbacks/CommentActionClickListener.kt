/*
 * Routes a tap on a comment's controls to the PostActionHandler, picking the action by the mode
 * given at construction: 0 reports a follow change for the author, 1 starts editing, 2 sends a
 * follow request through the community view model, and any other mode opens the author's profile.
 */
package app.callbacks

import android.view.View
import androidx.compose.material3.re_2
import com.evdanor.itb.business.utils.DefaultResourceObserver
import com.evdanor.itb.common.entities.Comment
import app.comment.media.PostActionHandler
import community.CommunityHandler

/**
 * The secondary constructor only swaps the order of handler and comment, so both call orders build
 * the same listener.
 */
class CommentActionClickListener(callback: PostActionHandler?, comment: Comment, private val mode: Int) : View.OnClickListener {
    private var comment: Comment
    private val callback: PostActionHandler?

    constructor(comment: Comment, callback: PostActionHandler?, mode: Int) : this(callback, comment, mode)

    init {
        this.callback = callback
        this.comment = comment
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> callback?.onUserFollowChanged(comment.user)
            1 -> callback?.onCommentEdited(comment)
            2 -> {
                // Mode 2 stops when the author has no id or the handler has no fragment; the
                // follow result is observed against that fragment's view lifecycle owner.
                val uid = comment.user?.id ?: return
                val f = callback!!.fragment ?: return
                (callback.communityViewModel as CommunityHandler).follow(uid).observe(f.viewLifecycleOwner, DefaultResourceObserver(callback.notifier, re_2(3, callback, f, uid, true)))
            }
            else -> {
                comment.user?.let {
                    callback!!.openUserProfile(it)
                }
            }
        }
    }
}
