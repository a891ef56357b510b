package com.evdanor.itb.business.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.comment.media.MediaHandler
import app.comment.posting.CommentHandler
import app.extensions.observeIntoNewLiveData
import app.extensions.subscribeToLiveData
import com.evdanor.itb.business.bean.FilterCommentBean
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.UserRepository as UserRepositoryImpl
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import community.CommunityHandler
import community.MentionHelper
import community.MentionsDelegate
import community.PostHandler
import community.SharingHandler
import com.evdanor.itb.business.repository.UserRepository

class PostDetailViewModel(
    private val communityRepository: CommunityRepository,
    val userRepository: UserRepository,
    private val commentHandlerDelegate: CommentHandler,
    private val communityHandler: CommunityHandler,
    private val postHandler: PostHandler,
    private val mentionsDelegate: MentionsDelegate,
    private val sharingHandler: SharingHandler
) : BaseViewModel(), CommentHandler by commentHandlerDelegate,
    CommunityHandler by communityHandler,
    PostHandler by postHandler,
    MentionsDelegate by mentionsDelegate,
    SharingHandler by sharingHandler, repository.CommunityRepository {

    val postLiveData = MutableLiveData<FilterCommentBean>()

    /**
     * Read fresh on each access; the cast throws if userRepository is not a UserRepositoryImpl.
     */
    val currentUser: User?
        get() = (userRepository as UserRepositoryImpl).user

    /** The post with [id] from the server (GET discussion?id=); the highlighted comment is the caller's. */
    fun fetchPost(id: String, highlightCommentId: String): LiveData<Post> =
        communityRepository.requestManager.api.getPost(id).compose(RxSchedulers.applySchedulers())
            .subscribeToLiveData(disposables)

    /** One page of the comments under the bean's post, newest first (GET discussion?parentId=). */
    fun fetchComments(bean: FilterCommentBean): LiveData<List<Comment>> =
        communityRepository.requestManager.api.getComments(bean.parentId, bean.page, 10)
            .compose(RxSchedulers.applySchedulers()).subscribeToLiveData(disposables)

    /**
     * Sends [text] as a comment on [post] through CommentHandler (the draft, then CommentWorker);
     * a non-empty [commentId] names the comment being edited.
     */
    @Suppress("UNCHECKED_CAST")
    fun sendComment(post: Post?, text: String, commentId: String?): LiveData<Resource<Comment>> {
        setDraftMessage(text)
        return createComment(post?.id, commentId?.takeIf { it.isNotEmpty() }, text, "Community - Post Details")
            as LiveData<Resource<Comment>>
    }

    /** Sends a comment whose upload failed once more (the failed-upload snackbar's Retry, CallbackDispatcher 7). */
    fun retry(ctx: Context, comment: Comment) = postComment(comment, "Community - Post Details")

    /** Puts a comment's [photos] and [videos] in the comment bar's media, as the edit of that comment starts. */
    fun setAttachedMedia(photos: List<String>, videos: List<Media.VideoInfo>) =
        (commentHandlerDelegate as MediaHandler).setPhotosAndVideos(photos, videos)

    /** Puts the media handed to the screen (photo paths, VideoInfos) in the comment bar's; two empty lists clear it. */
    fun setMedia(photos: List<Any?>, videos: List<Any?>) =
        setAttachedMedia(photos.map { it.toString() }, videos.filterIsInstance<Media.VideoInfo>())

    /** The comment bar's mention and hashtag suggestions, from this view model's searches. */
    val mentionHelper = MentionHelper(this)

    /** The comment bar's media: its count, its limit and whether the camera (multi-select) added it. */
    val mediaHandler: MediaHandler get() = commentHandlerDelegate as MediaHandler

    /** Adds picked media (their paths) to the comment bar's (PostDetailResultHandler's kind 0). */
    fun addMedia(ctx: Context, items: List<*>, multiSelect: Boolean) =
        (commentHandlerDelegate as MediaHandler).appendMedia(ctx, items.map { it.toString() }, multiSelect)

    /** The gallery's pick while a video transcodes: it takes the place of the comment bar's media. */
    fun addMediaFromGallery(ctx: Context, items: List<*>, multiSelect: Boolean) =
        (commentHandlerDelegate as MediaHandler).setMedia(ctx, items.map { it.toString() }, multiSelect)

    /** Blocks or unblocks [userId] on the server, then runs [onDone]. */
    fun toggleBlocked(userId: String?, block: Boolean, onDone: () -> Unit) {
        val call = if (block) communityRepository.blockUser(userId) else communityRepository.unblockUser(userId)
        call.compose(RxSchedulers.applySchedulers()).subscribe({ onDone() }, Throwable::printStackTrace).let(disposables::add)
    }

    // The comment and post menus' confirmations (CommentAuthorObserver, PostCommentObserver) call these on the
    // screen's view model, as on the feed's.
    override fun observeBlockUser(userId: String) =
        communityRepository.blockUser(userId).compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)

    override fun observeUnblockUser(userId: String) =
        communityRepository.unblockUser(userId).compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)

    override fun observeReportUser(userId: String) = unfollow(userId)

    override fun observeDeleteComment(userId: String, id: String) =
        communityRepository.reportAbuse(userId, id).compose(RxSchedulers.checkError()).observeIntoNewLiveData(disposables)
}
