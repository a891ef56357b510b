/*
 * Deletes a comment once a confirmation dialog is confirmed. onConfirm asks the presenter's
 * CommunityRepository for observeDeleteComment with userId and id and observes the result for the
 * fragment's view lifecycle. It hands the outcome to a DefaultResourceObserver built with j_2 from
 * presenter, fragment, post, comment and 9.
 */
package app.comment.media

import androidx.compose.material3.internal.j_2
import androidx.fragment.app.Fragment
import app.dialogs.AuthResult
import app.dialogs.DialogAction
import app.dialogs.ConfirmationListener
import com.evdanor.itb.business.utils.DefaultResourceObserver
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Post
import repository.CommunityRepository

class PostCommentObserver(
    val presenter: PostActionHandler,
    val userId: String,
    val id: String,
    val fragment: Fragment,
    val post: Post,
    val comment: Comment?
) : ConfirmationListener {
    /**
     * The dialog's authResult and dialogAction are ignored. The fragment must still have a view
     * here, because reading viewLifecycleOwner without one throws.
     */
    override fun onConfirm(authResult: AuthResult, dialogAction: DialogAction) {
        (presenter.communityViewModel as CommunityRepository).observeDeleteComment(userId, id)
            .observe(
                fragment.viewLifecycleOwner,
                DefaultResourceObserver(
                    presenter.notifier,
                    j_2(
                        presenter,
                        fragment,
                        post,
                        comment, 9
                    )
                )
            )
    }
}
