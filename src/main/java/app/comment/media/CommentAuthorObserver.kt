/*
 * Runs a user action after a confirmation dialog is confirmed. The type picks a
 * CommunityRepository request, and the code observes what that request returns for the fragment's
 * view lifecycle. A DefaultResourceObserver, built from the presenter's notifier and the follow-up
 * handler, receives the outcome. presenter.communityViewModel must be a CommunityRepository, or
 * the cast throws before any request is made.
 */
package app.comment.media

import androidx.compose.material3.internal.j_2
import androidx.fragment.app.Fragment
import app.dialogs.ConfirmationListener
import app.dialogs.AuthResult
import app.dialogs.DialogAction
import com.evdanor.itb.business.utils.DefaultResourceObserver
import com.evdanor.itb.common.entities.Comment
import repository.CommunityRepository

/**
 * Runs a user action once the dialog confirms: type 0 blocks userId, type 1 unblocks, any other
 * type (the Unfollow dialog's 2) unfollows.
 */
class CommentAuthorObserver(
    val presenter: PostActionHandler,
    val userId: String,
    val fragment: Fragment,
    val comment: Comment?,
    val type: Int
) : ConfirmationListener {
    /**
     * authResult and dialogAction are not read; only type decides what runs. Observing with
     * fragment.viewLifecycleOwner stops delivery once the fragment's view is destroyed. Reading
     * that property while the fragment has no view throws, so this must be called while the view
     * exists.
     */
    override fun onConfirm(
        authResult: AuthResult,
        dialogAction: DialogAction
    ) {
        // Type 0 pairs observeBlockUser with BlockResultCallback type 1, and type 1 pairs
        // observeUnblockUser with BlockResultCallback type 0, so the two classes number their
        // cases in opposite ways. Any other type calls observeReportUser and passes presenter,
        // fragment, userId, comment and 8 to j_2.
        when (type) {
            0 -> {
                (presenter.communityViewModel as CommunityRepository)
                    .observeBlockUser(userId)
                    .observe(
                        fragment.viewLifecycleOwner,
                        DefaultResourceObserver(
                            presenter.notifier,
                            BlockResultCallback(
                                presenter,
                                fragment,
                                comment, 1
                            )
                        )
                    )
            }
            1 -> {
                (presenter.communityViewModel as CommunityRepository)
                    .observeUnblockUser(userId)
                    .observe(
                        fragment.viewLifecycleOwner,
                        DefaultResourceObserver(
                            presenter.notifier,
                            BlockResultCallback(
                                presenter,
                                fragment,
                                comment, 0
                            )
                        )
                    )
            }
            else -> {
                (presenter.communityViewModel as CommunityRepository)
                    .observeReportUser(userId)
                    .observe(fragment.viewLifecycleOwner,
                        DefaultResourceObserver(
                            presenter.notifier,
                            j_2(
                                presenter,
                                fragment,
                                userId,
                                comment, 8
                            )
                        )
                    )
            }
        }
    }
}
