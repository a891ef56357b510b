/*
 * Runs the confirmed action of a post-options dialog. Type 0 closes the post's comments and any
 * other type unpins it, each by calling the PostHandler with the post's id and observing the
 * result over the fragment's view lifecycle. Both paths report through the handler's notifier and
 * end in PostPinCallback, built with different constructors. Only the close path passes a progress
 * string.
 */
package app.comment.media

import androidx.fragment.app.Fragment
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.business.R
import com.evdanor.itb.business.utils.DefaultResourceObserver
import com.evdanor.itb.common.entities.Post
import community.PostHandler

/**
 * A type of 0 closes the post's comments, and any other value unpins it.
 */
internal class PostOptionsHandler(
    private val type: Int,
    private val fragment: Fragment,
    private val post: Post,
    private val owner: PostActionHandler,
) : ConfirmationListener {
  override fun onConfirm(authResult: AuthResult, action: DialogAction) {
    // In both calls, a null post id becomes an empty string.
    if (type == 0) {
      (owner.postViewModel as PostHandler).closeComment(post.id.orEmpty())
          .observe(
              fragment.viewLifecycleOwner,
              DefaultResourceObserver(owner.notifier, R.string.closing,
                  PostPinCallback(post, owner, fragment)))
    } else {
      (owner.postViewModel as PostHandler).unpinPost(post.id.orEmpty())
          .observe(
              fragment.viewLifecycleOwner,
              DefaultResourceObserver(owner.notifier,
                  PostPinCallback(2, fragment, post, owner)))
    }
  }
}
