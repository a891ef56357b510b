/*
 * Builds a community comment from the cached user, the text held in a subject and the delegated
 * media handler's items, then uploads it through a WorkManager job. The job is tagged with the
 * comment's id or local id, and deleteComment cancels by that same tag. Each request's WorkInfo
 * stream is mapped to a Resource, and the passed Comment's state is updated along the way. The
 * caller feeds text with setMessage, and reset clears text, camera flag and media between
 * comments.
 */
package com.evdanor.itb.business.utils.communitycomment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.utils.CommentWorker
import com.evdanor.itb.business.utils.MediaHandler
import com.evdanor.itb.business.utils.MediaItem
import com.evdanor.itb.business.utils.errorDetails
import com.evdanor.itb.business.utils.inputData
import com.evdanor.itb.business.utils.successMedia
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.common.ext.errorLiveData
import com.evdanor.itb.common.ext.parseMentions
import com.evdanor.itb.common.ext.toLiveData
import com.evdanor.itb.common.utils.analytics.Analytics
import com.evdanor.itb.common.utils.analytics.AnalyticsEvents
import com.evdanor.itb.common.utils.analytics.Analytics2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import upload.CommentUploader

class CommentUploadHandler(
    private val workManager: WorkManager,
    private val userRepo: UserRepository,
    private val communityRepo: CommunityRepository,
    private val analytics: Analytics2,
    private val mediaHandler: MediaHandler
) : CommentUploader, MediaHandler by mediaHandler {

    /**
     * Holds the subscription made by deleteComment's toLiveData; releaseResources only clears it,
     * so it can still be used afterwards.
     */
    val disposables = CompositeDisposable()
    /**
     * Starts with an empty message so that value is set before any setMessage call.
     */
    private val messageSubject = BehaviorSubject.createDefault("")

    /**
     * Copied onto each comment that postComment builds, and set back to false by reset.
     */
    override var isMediaFromCamera: Boolean = false

    override fun postComment(
        postId: String?,
        parentId: String?,
        tid: String?,
        source: String
    ): LiveData<Resource<Comment>> {
        // With no cached user, an error LiveData is returned and no work is enqueued.
        val currentUser = userRepo.getCachedUser() ?: return errorLiveData("No user has been cached")
        val message = messageSubject.value ?: ""

        // mediaItems comes from the delegated MediaHandler, and a null value is treated as no
        // attachments.
        val mediaItems = mediaItems.value.orEmpty()
        val photos = mediaItems
            .filterIsInstance<MediaItem.PhotoItem>()
            .map { it.path }
        val videos = mediaItems
            .filterIsInstance<MediaItem.VideoItem>()
            .map { Media.VideoInfo(it.url, it.thumbnail, it.duration) }

        // Inside apply, unqualified names refer to the Comment, so the handler's flag needs the
        // qualified this.
        val comment = Comment(parentId, postId, message).apply {
            user = currentUser
            isMediaFromCamera = this@CommentUploadHandler.isMediaFromCamera
            // photos and videos are only assigned when present, so the Comment keeps its own
            // defaults otherwise.
            if (photos.isNotEmpty()) {
                this.photos = photos
            }
            if (videos.isNotEmpty()) {
                this.videos = videos
            }
        }

        // A null tid gives an empty mention list, so any previous mentions are cleared.
        val mentions = if (tid != null) parseMentions(tid) else null
        val currentMentions = mentions.orEmpty()
        // The MentionsChanged event is logged only when the comment already had mentions that
        // differ from the parsed ones. Going from empty to some mentions is not logged.
        if (comment.mentions.isNotEmpty() && comment.mentions != currentMentions) {
            Analytics.log(AnalyticsEvents.MentionsChanged)
        }
        comment.setMentions(currentMentions)

        return enqueueCommentWork(comment, source)
    }

    override fun uploadComment(comment: Comment, source: String): LiveData<Resource<Comment>> {
        return enqueueCommentWork(comment, source)
    }

    override fun deleteComment(comment: Comment, source: String): LiveData<Resource<PostResponse>> {
        // Cancel the pending upload work for this comment first, then delete it from the backend.
        val id = comment.id
        // This must derive the tag exactly as enqueueCommentWork does. Otherwise the cancel misses
        // the pending upload for this comment.
        val commentId = id?.takeIf { it.isNotBlank() } ?: comment.localId ?: ""
        workManager.cancelAllWorkByTag(commentId)

        analytics.track(AnalyticsEvents.DeleteComment(source))

        return if (id.isNullOrBlank()) {
            // Without a comment ID there is nothing to delete on the backend, so an empty PostResponse is returned.
            MutableLiveData(Resource.success(PostResponse()))
        } else {
            // The repository call's subscription goes into disposables, so releaseResources stops
            // it.
            communityRepo.deleteComment(id).toLiveData(disposables)
        }
    }

    override fun setMessage(message: String) {
        messageSubject.onNext(message)
    }

    /**
     * Media is cleared through the delegated handler, and the message subject is set back to
     * empty.
     */
    override fun reset() {
        isMediaFromCamera = false
        messageSubject.onNext("")
        clearMedia()
    }

    override fun attachCameraMedia(ctx: Context, mediaPaths: List<String>, setMaxMediaCountIgnored: Boolean) {
        mediaHandler.attachCameraMedia(ctx, mediaPaths, setMaxMediaCountIgnored)
    }

    override fun setAttachments(photos: List<String>, videos: List<Media.VideoInfo>) {
        mediaHandler.setAttachments(photos, videos)
    }

    override fun releaseResources() {
        // The media handler's container is disposed, while this class's own container is only
        // cleared.
        mediaHandler.compositeDisposable.dispose()
        disposables.clear()
    }

    /**
     * Enqueues a [CommentWorker] request that uploads the provided [comment], with [source] attached to its input
     * data, and maps the work's progress to a [Resource].
     */
    private fun enqueueCommentWork(comment: Comment, source: String?): LiveData<Resource<Comment>> {
        // A blank server id falls back to localId. For example, id "" and localId "L1" give the
        // tag "L1".
        val commentId = comment.id?.takeIf { it.isNotBlank() } ?: comment.localId ?: ""
        val inputData = inputData(comment, source)

        val commentWorkRequest = OneTimeWorkRequest.Builder(CommentWorker::class.java)
            .addTag(commentId)
            .setInputData(inputData)
            .build()
        workManager.enqueue(commentWorkRequest)

        // The map runs on every WorkInfo change for this one request id, so observers get a new
        // Resource per state transition.
        return workManager.getWorkInfoByIdLiveData(commentWorkRequest.id).map {
            when (it.state) {
                // A cancelled job, such as one cancelled by deleteComment, shows as start rather
                // than error.
                WorkInfo.State.BLOCKED,
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.CANCELLED -> Resource.start()

                WorkInfo.State.RUNNING -> {
                    // The passed comment is changed in place, so anyone holding it sees the upload
                    // state too.
                    comment.state = UploadAbleMedia.State.Uploading
                    Resource.loading(comment)
                }

                WorkInfo.State.SUCCEEDED -> {
                    // The returned Resource carries the comment read from the worker's output, not
                    // the local one, although both are marked Success.
                    val successComment = successMedia(it.outputData)
                    comment.state = UploadAbleMedia.State.Success
                    successComment.state = UploadAbleMedia.State.Success
                    Resource.success(successComment)
                }

                WorkInfo.State.FAILED -> {
                    // The first element of the pair goes in Resource.error's first slot and the
                    // second serves as the message. The local comment is attached so the caller
                    // can retry it.
                    val errorInfo = errorDetails(it.outputData)
                    comment.state = UploadAbleMedia.State.Error(errorInfo.second)
                    Resource.error(errorInfo.first, errorInfo.second, comment)
                }
            }
        }
    }
}
