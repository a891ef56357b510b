/*
 * Builds comments from a draft and sends them as background jobs: the draft text lives in
 * messageSubject and the draft media in the delegated MediaHandler. Every send path ends in
 * enqueueComment, which queues a CommentWorker on WorkManager, tags it with the comment's id (or
 * its local id when the id is blank) and returns a LiveData mapped from that job's WorkInfo.
 * deleteComment cancels jobs under the same tag before deleting on the server. The
 * CommentUploadHandler members map the composer's calls onto the same draft, plus an in-memory
 * upload percentage.
 */
package app.comment.posting

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics2.AnalyticsDispatcher
import app.analytics2.CommentDeleted
import app.analytics2.EventBus2
import app.analytics2.MentionEvent
import app.comment.media.CommentDataMapper
import app.comment.media.CommentImage
import app.comment.media.CommentVideo
import app.comment.media.MediaHandler
import app.extensions.observeIntoNewLiveData
import mentions.AppUtils
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.utils.CommentWorker
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource
import io.reactivex.disposables.CompositeDisposable
import com.evdanor.itb.business.repository.UserRepository
import io.reactivex.subjects.BehaviorSubject
import livedata.LiveDataResults
import app.comment.media.CommentListItem
import com.evdanor.itb.common.entities.Status
import comment.CommentUploadHandler

class CommentPostManager(
    val workManager: WorkManager,
    val userRepo: UserRepository,
    val communityRepo: CommunityRepository,
    val analytics: AnalyticsDispatcher,
    val mediaHandler: MediaHandler,
) : CommentHandler, CommentUploadHandler, MediaHandler by mediaHandler {

    val messageSubject = BehaviorSubject
        .createDefault("")

    val commentDisposables = CompositeDisposable()

    override fun createComment(
        localId: String?,
        id: String?,
        text: String?,
        source: String
    ): LiveData<*> {
        // Without a cached user nothing is enqueued and an error LiveData is returned.
        val author = userRepo.getCachedUser()
            ?: return LiveDataResults.error<Comment>("No user has been cached")

        // The comment's body is the draft text, not text; text is only scanned for mentions below.
        val message = messageSubject.value ?: ""
        // Media is split by type: e.g. [image a, video b] gives photos [a] and one VideoInfo for
        // b, and entries of any other type are dropped.
        val items = mediaHandler.media.value ?: listOf()
        val photos = items.filterIsInstance<CommentImage>().map { it.path }
        val videos = items.filterIsInstance<CommentVideo>().map { Media.VideoInfo(it.path, it.cover, it.duration) }

        return Comment(id, localId, message).apply {
            setUser(author)
            isMediaFromCamera = false
            // The lists are assigned only when non-empty, so a text-only comment keeps Comment's
            // own defaults.
            if (photos.isNotEmpty()) this.photos = photos
            if (videos.isNotEmpty()) this.videos = videos

            // A null text gives an empty list, so no mentions are set and no MentionEvent is sent;
            // otherwise one event is sent per comment, however many mentions it has.
            val mentions = text
                ?.let(AppUtils::findMatchedGroups)
                .orEmpty()

            if (mentions.isNotEmpty()) {
                setMentions(mentions)
                EventBus2.dispatch(MentionEvent)
            }
        }.let { enqueueComment(it, source) }
    }

    override fun deleteComment(comment: Comment, source: String): LiveData<Resource<PostResponse>> {
        val postId = comment.id
        // This uses the same key rule as enqueueComment, so the cancel reaches the upload job
        // queued for this comment; e.g. a blank id with local id L1 cancels tag L1.
        val id = postId.takeUnless { it.isNullOrBlank() } ?: comment.localId.orEmpty()
        workManager.cancelAllWorkByTag(id)

        // The event is sent before the outcome is known, on both branches.
        analytics.dispatch(CommentDeleted(source))

        return when {
            // No server id means the comment was never uploaded, so success is reported with an
            // empty PostResponse and no network call.
            postId.isNullOrBlank() -> {
                MutableLiveData<Resource<PostResponse>>(Resource.success(PostResponse()))
            }
            else -> {
                communityRepo
                    .requestManager
                    .api
                    .deletePost(postId)
                    .observeIntoNewLiveData(commentDisposables)
            }
        }
    }

    /**
     * Always false, so isUploading depends only on uploadProgress.
     */
    override val isBusy: Boolean
        get() = false

    /**
     * These members pass straight through to mediaHandler, the same object the class delegates
     * MediaHandler to.
     */
    override val media: LiveData<List<Any?>>
        get() = mediaHandler.media

    override fun getResultState(): CompositeDisposable =
        mediaHandler.getResultState()

    override val mediaCount: Int
        get() = mediaHandler.mediaCount

    override val maxCount: Int
        get() = mediaHandler.maxCount

    override fun appendMedia(ctx: Context, mediaPaths: List<String>, multiSelect: Boolean) {
        return mediaHandler.appendMedia(ctx, mediaPaths, multiSelect)
    }

    override fun setMedia(ctx: Context, mediaPaths: List<String>, multiSelect: Boolean) {
        return mediaHandler.setMedia(ctx, mediaPaths, multiSelect)
    }

    override fun setPhotosAndVideos(photos: List<String>, videos: List<Media.VideoInfo>) {
        return mediaHandler.setPhotosAndVideos(photos, videos)
    }

    override fun clearMedia() {
        return mediaHandler.clearMedia()
    }

    override fun setDraftMessage(message: String) {
        messageSubject.onNext(message)
    }

    override fun resetDraft() {
        messageSubject.onNext("")
        clearMedia()
    }

    override fun postComment(comment: Comment, source: String): LiveData<*> {
        return enqueueComment(comment, source)
    }

    override fun disposeAll() {
        // Disposes only the media handler's result state.
        mediaHandler.getResultState().dispose()
    }

    fun enqueueComment(comment: Comment, source: String): LiveData<*> {
        // The tag key is the server id unless it is null or blank, else the local id, else an
        // empty string; deleteComment relies on the same rule.
        val key = comment.id.takeUnless { it.isNullOrBlank() } ?: comment.localId.orEmpty()

        val data = CommentDataMapper.toData(comment, source)
        val task = OneTimeWorkRequest
            .Builder(CommentWorker::class.java)
            .addTag(key)
            .setInputData(data)
            .build()
            .also(workManager::enqueue)

        // The LiveData follows this request by its id, so each caller observes only its own job.
        return workManager.getWorkInfoByIdLiveData(task.id).map(
            ActionHandler(comment, 0)
        )
    }

    // The community view model's form of the draft (CommentUploadHandler).

    /** The upload progress in percent that the composer last set. */
    var uploadProgress = 0

    /**
     * A view of the draft media that keeps only CommentListItem entries and is recomputed on each
     * media change.
     */
    override val items: LiveData<List<CommentListItem>>
        get() = mediaHandler.media.map { it.filterIsInstance<CommentListItem>() }

    /** A new comment on [postId], or a reply under [replyToId], with the draft's media. */
    @Suppress("UNCHECKED_CAST")
    override fun addComment(postId: String?, content: String?, replyToId: String?, source: String): LiveData<Resource<Comment>> {
        val author = userRepo.getCachedUser() ?: return LiveDataResults.error("No user has been cached")
        val items = mediaHandler.media.value.orEmpty()
        // replyToId, or postId when replyToId is null, goes in the slot that createComment fills
        // with localId, and the id is null, so that value becomes the work tag; unlike
        // createComment, empty media lists are assigned too.
        return Comment(null, replyToId ?: postId, content).apply {
            setUser(author)
            photos = items.filterIsInstance<CommentImage>().map { it.path }
            videos = items.filterIsInstance<CommentVideo>().map { Media.VideoInfo(it.path, it.cover, it.duration) }
        }.let { enqueueComment(it, source) as LiveData<Resource<Comment>> }
    }

    /**
     * Edits are queued exactly like new comments. The cast is unchecked, so it cannot fail here,
     * and a different value type would only surface in observers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun editComment(comment: Comment, source: String): LiveData<Resource<Comment>> =
        enqueueComment(comment, source) as LiveData<Resource<Comment>>

    /** Sends [comment] as a reply; the result carries the reply's id. */
    override fun replyToComment(comment: Comment, source: String): LiveData<Resource<PostResponse>> =
        editComment(comment, source).map {
            // Each Comment resource becomes a PostResponse one, with the id taken from the data
            // and success set only on SUCCESS; e.g. a LOADING update with no data gives id null
            // and success false, and the message is kept.
            Resource(it.status, PostResponse().apply { id = it.data?.id; success = it.status == Status.SUCCESS }, it.message)
        }

    override fun showMessage(message: String) = setDraftMessage(message)

    /**
     * Replaces the photos with mediaPaths but rebuilds the current videos so they are kept;
     * isAutoMessage is ignored.
     */
    override fun uploadPhotoPaths(mediaPaths: List<String>, isAutoMessage: Boolean) =
        setPhotosAndVideos(mediaPaths, items.value.orEmpty().filterIsInstance<CommentVideo>().map { Media.VideoInfo(it.path, it.cover, it.duration) })

    /**
     * Works like uploadPhotoPaths in reverse: the new videos are built from their paths alone,
     * with an empty cover, and the current photos are kept.
     */
    override fun uploadVideoPaths(mediaPaths: List<String>, isAutoMessage: Boolean) =
        setPhotosAndVideos(items.value.orEmpty().filterIsInstance<CommentImage>().map { it.path }, mediaPaths.map { Media.VideoInfo(it, "") })

    override fun uploadMedia(photos: List<String>, videos: List<Media.VideoInfo>) = setPhotosAndVideos(photos, videos)

    /**
     * Counts as uploading only when progress is strictly between 0 and 100; e.g. 50 counts, while
     * 0 and 100 do not.
     */
    override fun isUploading(): Boolean = isBusy || uploadProgress in 1..99

    override fun getStatus(): Int = (if (isUploading()) Status.LOADING else Status.IDLE).ordinal

    override fun getProgress(): Int = uploadProgress

    override fun setProgress(progress: Int) {
        uploadProgress = progress
    }

    /** Drops the draft's media and its progress. */
    override fun cancelUpload() {
        uploadProgress = 0
        clearMedia()
    }
}
