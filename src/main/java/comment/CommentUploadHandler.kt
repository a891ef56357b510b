package comment

import androidx.lifecycle.LiveData
import app.comment.media.CommentListItem
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource

/**
 * A comment draft's writing and its media upload, which CommunityViewModel hands on to;
 * app.comment.posting.CommentPostManager implements it.
 */
interface CommentUploadHandler {
    /** The draft's attached media. */
    val items: LiveData<List<CommentListItem>>

    fun addComment(postId: String?, content: String?, replyToId: String?, source: String): LiveData<Resource<Comment>>

    fun editComment(comment: Comment, source: String): LiveData<Resource<Comment>>

    fun replyToComment(comment: Comment, source: String): LiveData<Resource<PostResponse>>

    fun showMessage(message: String)

    fun uploadPhotoPaths(mediaPaths: List<String>, isAutoMessage: Boolean)

    fun uploadVideoPaths(mediaPaths: List<String>, isAutoMessage: Boolean)

    fun uploadMedia(photos: List<String>, videos: List<Media.VideoInfo>)

    fun isUploading(): Boolean

    fun getStatus(): Int

    fun getProgress(): Int

    fun setProgress(progress: Int)

    fun cancelUpload()
}
