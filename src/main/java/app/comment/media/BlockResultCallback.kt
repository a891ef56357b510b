/*
 * Reports the outcome of a block or unblock request. When invoked with the request's result, it
 * shows a success tip through the presenter's notifier, which must be a TipDialogManager, and
 * dispatches a UserBlock analytics event. CommentAuthorObserver builds it with type 1 after a
 * block and with type 0 after an unblock.
 */
package app.comment.media

import androidx.fragment.app.Fragment
import app.analytics2.UserBlock
import app.dialog.TipDialogManager
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.PostResponse

// Type 0 reports a successful unblock, any other type a successful block.
class BlockResultCallback(
    val presenter: PostActionHandler,
    val fragment: Fragment,
    val comment: Comment?,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as PostResponse?
        when (type) {
            0 -> {
                (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.unblock_user_success))
                // The analytics source is the comments string when a comment is attached, and
                // presenter.source otherwise. If presenter.source is also null, the !! on the
                // dispatch line throws.
                val source = comment?.let { fragment.getString(R.string.comments) }
                    ?: presenter.source
                presenter.analytics.dispatch(UserBlock(source!!))
            }
            else -> {
                (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.block_success))
                val source = comment?.let { fragment.getString(R.string.comments) }
                    ?: presenter.source
                // Both branches dispatch the same UserBlock event; only the tip text differs
                // between block and unblock.
                presenter.analytics.dispatch(UserBlock(source!!))
            }
        }
    }
}
