package com.evdanor.itb.business.ui.community

import android.content.DialogInterface
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents

/**
 * The confirmation's delete button for a comment on the post screen (FeedActionHandler's
 * onCommentUpdated, kind 0): the comment is deleted through the screen's view model (its queued
 * upload is cancelled, a posted one removed on the server), then the screen drops its row.
 */
class DeleteCommentCallback(
    val fragment: PostDetailFragment,
    val comment: Comment,
    val handler: FeedActionHandler,
    val position: Int,
    val kind: Int
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.viewModel.deleteComment(comment, handler.source).observe(fragment.viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                handler.eventBus.post(CommunityEvents.CommentEvent(CommunityEvents.Status.DELETE, comment))
            }
        }
    }
}
