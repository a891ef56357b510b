package app.comment.posting

import androidx.lifecycle.LiveData
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource

/**
 * Writing and deleting comments, which the feed, post detail, group and profile view models hand on to
 * CommentPostManager: the draft's text, its upload through CommentWorker, and its removal.
 */
interface CommentHandler {
    fun createComment(localId: String?, id: String?, text: String?, source: String): LiveData<*>

    fun deleteComment(comment: Comment, source: String): LiveData<Resource<PostResponse>>

    val isBusy: Boolean

    fun setDraftMessage(message: String)

    fun resetDraft()

    fun postComment(comment: Comment, source: String): LiveData<*>

    fun disposeAll()
}
