/*
 * Shows one community post with its comments, plus a bottom bar for writing a comment with text,
 * hashtags, mentions and attached photos or videos. onViewCreated reads the post or its id from
 * the arguments and fetches the post when only the id is given. loadPostComments then binds the
 * post, refreshes the toolbar menu and observes a comment stream driven by viewModel.postLiveData;
 * PostDetailScrollListener moves that filter to later pages. EventBus handlers keep the post,
 * follow state and comment list in step with changes made elsewhere. Media picking and camera
 * capture come back through onActivityResult to CommunityFragments and PostDetailResultHandler.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.adapter.community.CommentQuickResponseAdapter
import com.evdanor.itb.business.adapter.community.CommentMediaAdapter
import callbacks.QuickResponseEmoji as QuickResponse
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.PostDetailAdapter
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.bean.FilterCommentBean
import com.evdanor.itb.business.databinding.FragmentPostDetailBinding
import com.evdanor.itb.business.ui.ProcessingProgressDialog
import com.evdanor.itb.business.viewmodel.PostDetailViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.ConfirmationDialogs
import com.evdanor.itb.common.utils.disableItemChangeAnim
import com.evdanor.itb.common.utils.NullableArgumentDelegate as StringArgument
import com.evdanor.itb.common.utils.NullableArgumentDelegate as NullableArgument
import com.evdanor.itb.common.entities.Tag as HashTagEntity
import com.evdanor.itb.common.entities.MentionUser as MentionEntity
import com.evdanor.itb.business.repository.UserRepository as UserSettings
import com.evdanor.itb.widget.decoration.HorizontalSpaceDecoration
import app.analytics2.AnalyticsDispatcher
import app.analytics2.PageView
import app.imageloader.ImageLoader
import app.media.MediaController
import app.comment.media.VideoCompressor
import app.callbacks2.adjustWindowForInput
import app.callbacks2.showErrorToast
import app.dialog.TipDialogManager
import app.imageloader.MatisseLauncher
import app.dialogs.showErrorDialog
import app.callbacks2.hideKeyboard
import app.callbacks2.requestFocusDelayed as showKeyboard
import app.viewbinding.viewBinding
import app.views.hide
import app.views.invisible
import app.views.show
import app.views.showIf
import app.comment.media.CommentListItem
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.LiveDataReactiveStreams.fromPublisher
import io.reactivex.BackpressureStrategy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PostDetailFragment :
    CoreFragment(R.layout.fragment_post_detail),
    Toolbar.OnMenuItemClickListener, CommunityActionListener {

    /**
     * lazy(NONE) does no locking on first access, so it must be read from a single thread.
     */
    val viewModel: PostDetailViewModel by lazy(NONE) {
        getViewModel()
    }

    /**
     * Built by BindingFactory from the fragment's view, so it must not be read before
     * onViewCreated or after the view is gone.
     */
    val binding: FragmentPostDetailBinding by viewBinding(BindingFactory())
    private val config: ImageLoader by lazy(SYNCHRONIZED) {
        get()
    }
    val eventBus: EventBus by lazy(SYNCHRONIZED) {
        get()
    }
    private val userSettings: UserSettings by lazy(SYNCHRONIZED) {
        get()
    }
    val tracker: AnalyticsDispatcher by lazy(SYNCHRONIZED) {
        get()
    }
    /**
     * Send does nothing while this is true. It is cleared when the progress dialog is cancelled
     * and after every activity result.
     */
    internal var isTranscoding = false
    /**
     * Created in onViewCreated and handed to CommunityFragments in onActivityResult, so it must
     * exist before any result arrives.
     */
    private lateinit var transcodingProgressDialog: ProcessingProgressDialog

    internal val transcoder: VideoCompressor by lazy(SYNCHRONIZED) {
        get()
    }
    private val mediaController: MediaController by lazy {
        MediaController(this)
    }
    /**
     * The "source" argument, passed to PostDetailAdapter as an empty string when absent.
     */
    val source: String? by StringArgument("source")

    private var placeholder: Any? = null
    /**
     * Read once when the fragment is constructed, which resolves userSettings at that moment too.
     * It is empty when there is no user, and updateMenuState compares authors against it.
     */
    private val currentUserId: String = userSettings.user?.id.orEmpty()
    /**
     * Created in onViewCreated, attached to the root in onResume and removed in onPause.
     */
    var layoutChangeListener: View.OnLayoutChangeListener? = null
    /**
     * The switchMap result that loadPostComments observes, kept so the next call can detach it.
     */
    private var commentsLiveData: LiveData<*>? = null

    private val mediaConfig: MatisseLauncher by lazy(SYNCHRONIZED) {
        MatisseLauncher
    }
    /**
     * Photo and video lists from the arguments. They reach the view model at the end of
     * onViewCreated, and only when both are present.
     */
    private val mediaPhotos: List<*>? by NullableArgument("mediaPhotos")
    private val mediaVideos: List<*>? by NullableArgument("mediaVideos")
    private lateinit var commentMediaAdapter: CommentMediaAdapter
    private lateinit var commentMediaManager: VirtualLayoutManager

    // ########################### start fields with default value. ################################## //
    var page = 1
    /**
     * The post on screen. It is filled from the arguments, by a fetch, or by a PostEvent, and
     * stays null until then.
     */
    var post: Post? = null
    var withMetadata = false
    /**
     * Created in onViewCreated. The event handlers and the scroll listener use it, so they must
     * not run earlier.
     */
    lateinit var adapter: PostDetailAdapter
    lateinit var layoutManager: VirtualLayoutManager
    /**
     * Whether the edit cover is showing. setEditCoverVisible changes it and also discards the
     * draft when hiding.
     */
    @JvmField var editCoverVisible = false

    // Pagination
    var isLoadingMore = false
    /**
     * PostDetailScrollListener reads this as a stop condition for paging.
     */
    var endReached = false
    private var postId: String? = null
    /**
     * Sent with every sendComment call, from both Send and the quick responses.
     */
    var commentId: String? = null
    // ########################### end fields with default value. ################################## //

    fun updateMentions(mentions: List<MentionEntity>?) {
        // A null list becomes empty. A non-empty list shows the suggestions and makes the comment
        // list invisible, which keeps its layout space; an empty one reverses that. Spans in the
        // input are verified either way.
        binding.atTagLv.setMentions(mentions ?: emptyList())
        if (mentions.isNullOrEmpty()) {
            binding.atTagLv.hide()
            binding.recyclerView.show()
            binding.includedBottom.commentInput.verifySpans()
        } else {
            binding.atTagLv.show()
            binding.recyclerView.invisible()
            binding.includedBottom.commentInput.verifySpans()
        }
    }

    /**
     * Same handling as updateMentions, applied to the hashtag suggestion list.
     */
    fun updateHashTags(hashTags: List<HashTagEntity>?) {
        binding.hashTagLv.setTags(hashTags ?: emptyList())
        if (hashTags.isNullOrEmpty()) {
            binding.hashTagLv.hide()
            binding.recyclerView.show()
            binding.includedBottom.commentInput.verifySpans()
        } else {
            binding.hashTagLv.show()
            binding.recyclerView.invisible()
            binding.includedBottom.commentInput.verifySpans()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the compressor's executor at once and drops its listener.
        transcoder.executor.shutdownNow()
        transcoder.listener = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent) {
        // An UPDATE replaces the local post, even with null. A non-null post is rebound as page 1,
        // and the comment bar and menu items 0 to 2 are refreshed; other statuses are ignored.
        when (event.status) {
            CommunityEvents.Status.UPDATE -> {
                post = event.post
                event.post?.let {
                    adapter.bindPost(it, 1)
                    val iconRes = if (it.isFavorite) {
                        R.drawable.vec_favorite_fill
                    } else {
                        R.drawable.vec_favorite_empty
                    }
                    binding.includedBottom.root.showIf(!it.sticky && it.commentActive == true && !it.commentClosed)
                    binding.includedTop.toolbar.menu.getItem(0).setIcon(iconRes)
                    binding.includedTop.toolbar.menu.getItem(1).isVisible =
                        it.group?.isModerator == true && !it.pinInGroup
                    binding.includedTop.toolbar.menu.getItem(2).isVisible =
                        it.group?.isModerator == true && it.pinInGroup
                }
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        val userId = event.userId
        val isFollowed = event.isFollowed
        // Menu item 6 follows the event's flag only when the event concerns the post's author.
        if (userId == post?.user?.id) {
            binding.includedTop.toolbar.menu.getItem(6).isVisible = event.isFollowed
        }

        // Assumes the first item is a Post whose user, and each of whose comments' users, is
        // non-null; the cast or !! throws otherwise. Reassigning items and calling
        // notifyDataSetChanged redraws the post card.
        adapter.normalPostAdapter.run {
            if (items.size > 0) {
                val post = items[0] as Post
                if (post.user!!.id == userId) {
                    post.user!!.isFollowed = isFollowed
                }
                post.comments?.forEach {
                    if (it.user!!.id == userId) {
                        it.user!!.isFollowed = isFollowed
                    }
                }
                items = listOf(post)
                notifyDataSetChanged()
            }
        }

        adapter.commentAdapter.run {
            if (items.size > 0) {
                // Each comment is updated in place, and every position is notified, matching or
                // not.
                items.forEachIndexed { index, any ->
                    any as Comment
                    if (any.user!!.id == userId) {
                        any.user!!.isFollowed = isFollowed
                    }
                    items[index] = any
                    notifyItemChanged(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.CommentEvent) {
        when (event.status) {
            // New comments go to the top of the list.
            CommunityEvents.Status.ADD -> {
                adapter.commentAdapter.run {
                    items.add(0, event.comment)
                    notifyItemInserted(0)
                }
            }

            CommunityEvents.Status.UPDATE -> {
                adapter.updateComment(event.comment)
            }

            CommunityEvents.Status.DELETE -> {
                adapter.commentAdapter.run {
                    // indexOf depends on Comment equality; a comment that is not found is simply
                    // skipped.
                    val position = items.indexOf(event.comment)
                    if (position >= 0) {
                        items.removeAt(position)
                        notifyItemRemoved(position)
                    }
                }
                post?.let {
                    // The count and the post's embedded comments are reduced even when the comment
                    // was not in the adapter.
                    it.commentAmount--
                    it.comments = it.comments?.minus(event.comment)
                }
                // Broadcast even when post is null. Subscribers then rebind from it, including
                // this fragment's PostEvent handler when it is registered.
                eventBus.post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, post))
            }

            else -> {}
        }
    }

    /**
     * Asks for confirmation before opening the gallery or camera, and the message names the chosen
     * source. Confirming CAMERA runs onDismiss (camera capture), confirming GALLERY runs onRefresh
     * (image picker), and the negative button does nothing.
     */
    override fun onItemClick(launch: MediaSource2) {
        val sourceName = when (launch) {
            MediaSource2.GALLERY -> getString(R.string.gallery)
            MediaSource2.CAMERA -> getString(R.string.camera)
        }
        (presenter as TipDialogManager).showConfirm(
            "",
            getString(R.string.confirm_camera_media_will_be_lost, sourceName),
            getString(R.string.add_anyway),
            getString(R.string.cancel),
            { _, _ ->
                when (launch) {
                    MediaSource2.CAMERA -> onDismiss()
                    MediaSource2.GALLERY -> onRefresh()
                }
            },
            { _, _ -> }
        )
    }

    override fun onRefresh() {
        // The number of items the picker may still add. For example, maxCount 9 with 4 staged
        // opens the picker for 5.
        val remaining = viewModel.mediaHandler.maxCount - viewModel.mediaHandler.mediaCount
        CommunityFragments.launchImagePicker(this, mediaConfig, remaining)
    }

    override fun onScrollToTop() {
        showErrorToast(getString(R.string.permission_denied))
    }

    override fun onDismiss() {
        // Starts camera capture from this fragment; confirming CAMERA in onItemClick leads here.
        CommunityFragments.launchCameraCapture(720, this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CommunityFragments.handleImagePickerResult(
            this,
            requestCode,
            resultCode,
            data,
            mediaConfig,
            transcoder,
            transcodingProgressDialog
        ) { media ->
            PostDetailResultHandler(requestCode, this)(media)
        }
        // Cleared after every result, whatever the request code, so Send works again.
        isTranscoding = false
    }

    /** The post screen's sheet hides the before-and-after choice, so nothing calls this here. */
    override fun onRetry() {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Without a loaded post, every item is consumed and nothing happens.
        val post = this.post ?: return true
        // Dispatches on item.order, while updateMenuState addresses items by position with
        // getItem. Both assume the menu resource lists items so that position and order agree,
        // from 0 to 9.
        when (item.order) {
            0 -> mediaController.toggleFavorite(post)
            1 -> mediaController.observePostStatus(this, post)
            2 -> mediaController.confirmUnpinPost(this, post)
            3 -> mediaController.confirmCloseComments(this, post)
            4 -> mediaController.sharePost(post, null)
            5 -> mediaController.confirmDeleteComment(this, post, null)
            6 -> mediaController.toggleFollow(this, post, null)
            7 -> mediaController.reportUser(this, post, null)
            8 -> {
                // Given to toggleBlocked as its callback. It marks the author blocked locally and
                // reruns updateMenuState, so block hides and unblock shows.
                val onBlocked = {
                    post.user?.blocked = true
                    updateMenuState(post)
                }
                // The author id is read before the dialog opens; the unblock branch reads it when
                // the user confirms.
                val userId = post.user?.id
                ConfirmationDialogs.showBlockUserDialog(
                    requireContext(),
                    post.user?.username
                ) { _, _ ->
                    viewModel.toggleBlocked(userId, true, onBlocked)
                }
            }

            9 -> {
                // Mirror of the block callback: it clears the blocked flag and refreshes the menu.
                val onUnblocked = {
                    post.user?.blocked = false
                    updateMenuState(post)
                }
                ConfirmationDialogs.showUnblockUserDialog(
                    requireContext(),
                    post.user?.username
                ) { _, _ ->
                    viewModel.toggleBlocked(post.user?.id, false, onUnblocked)
                }
            }
        }
        // Every menu click counts as handled, including orders outside 0 to 9.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitsSystemWindows = true
        tracker.dispatch(PageView("Post Details"))
        adjustWindowForInput()
        with(binding) {
            includedTop.toolbar.setTitle(R.string.community_post)
            includedTop.toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            includedTop.toolbar.inflateMenu(R.menu.community_post_detail)
            includedTop.toolbar.setOnMenuItemClickListener(this@PostDetailFragment)
            // Scrolls to the last item whenever the root's bottom edge moves up, for example when
            // the window shrinks for the keyboard.
            layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom) {
                    recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }

        transcodingProgressDialog = ProcessingProgressDialog(requireContext())
        transcodingProgressDialog.setOnCancelListener {
            // Cancelling the dialog cancels pending compression and reopens Send.
            transcoder.cancelPending()
            isTranscoding = false
        }

        var commentMessage = ""
        arguments?.let { bundle ->
            post = bundle.getParcelable("post")
            // Missing keys fall back to an empty id, an empty message and no metadata.
            postId = bundle.getString("postId", "")
            commentMessage = bundle.getString("commentMessage", "")
            withMetadata = bundle.getBoolean("withMetadata", false)
        }

        if (commentMessage.isNotEmpty()) {
            // A pre-filled comment means editing. The cover is shown, and the delayed check
            // further down then focuses the input.
            setEditCoverVisible(true)
        }

        binding.includedBottom.commentInput.setText(commentMessage)
        binding.includedBottom.commentInput.setSelection(commentMessage.length)
        // Send starts off unless the box opens with a comment to edit; content changes turn it on (below).
        binding.includedBottom.rightIcon.isEnabled = commentMessage.isNotBlank()
        binding.includedBottom.commentInput.apply {
            setHorizontallyScrolling(false)
            maxLines = 3
        }
        binding.includedBottom.rightIcon.setOnClickListener {
            // Clicks are ignored while a video is being compressed.
            if (!isTranscoding) {
                viewModel.sendComment(post, binding.includedBottom.commentInput.text?.toString().orEmpty(), commentId)
                    .observe(viewLifecycleOwner) { result ->
                        // Uploading, the comment joins the list and the input empties; the server's copy then
                        // takes its place, and a failed upload offers a retry (CallbackDispatcher 7).
                        CallbackDispatcher(7, this, commentId).invoke(result)
                    }
                commentMessage = ""
            }
        }

        // Set up once per view. The strip's adapter and manager live in lateinit fields that the
        // media observer below uses, so this must run before that observer.
        if (binding.includedBottom.replyList.adapter == null) {
            commentMediaManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.HORIZONTAL)
            commentMediaAdapter = CommentMediaAdapter(Comment.empty(), commentMediaManager, mediaController)
            binding.includedBottom.replyList.layoutManager = commentMediaManager
            binding.includedBottom.replyList.adapter = commentMediaAdapter
            binding.includedBottom.replyList.addItemDecoration(HorizontalSpaceDecoration(context, false, 6))
        }

        // A content change enables Send while there is text or media to send (it starts disabled); the
        // tag and mention at the cursor are looked up for the suggestion lists.
        binding.includedBottom.commentInput.onContentChanged = { content, hashTag, mention ->
            binding.includedBottom.rightIcon.isEnabled = content.isNotBlank() || viewModel.mediaHandler.mediaCount > 0
            viewModel.searchTags(hashTag)
            viewModel.searchUsers(mention)
        }

        binding.includedBottom.group.hide()
        binding.includedBottom.leftIcon.setOnClickListener(PostDetailClickListener(this, 0))
        layoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        // Built before the user observers and before it is attached to recyclerView, since all of
        // them use it.
        adapter = PostDetailAdapter(
            mediaController,
            PostDetailActionThunk(this, 0), PostDetailActionThunk(this, 1),
            layoutManager,
            config,
            source.orEmpty()
        )

        // Set current user.
        viewModel.currentUser?.let {
            // Applies the user the view model already knows; the stream further down delivers
            // later changes.
            adapter.normalPostAdapter.setUser(it)
            adapter.commentAdapter.run {
                currentUser = it
                notifyDataSetChanged()
            }
        }

        // Reload from the adapter reruns the whole post-and-comments load.
        adapter.setOnReloadListener {
            loadPostComments()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.disableItemChangeAnim()
        binding.recyclerView.layoutManager = layoutManager
        // Drives pagination by updating the comment filter; see PostDetailScrollListener.
        binding.recyclerView.addOnScrollListener(PostDetailScrollListener(this))

        binding.atTagLv.reverseList = true
        // Closing a suggestion list clears its search by passing null.
        binding.atTagLv.onCloseClick = {
            viewModel.searchUsers(null)
        }
        binding.hashTagLv.reverseList = true
        binding.hashTagLv.onCloseClick = {
            viewModel.searchTags(null)
        }

        binding.atTagLv.onTagClick = { mention ->
            mediaController.observeHashTagFeed(mention)
        }
        binding.hashTagLv.onTagClick = { hashTag ->
            mediaController.openHashTagFeed(hashTag)
        }

        // The staged media go to the strip, which shows while there are any.
        viewModel.mediaHandler.media.observe(viewLifecycleOwner) {
            binding.includedBottom.group.showIf(it.isNotEmpty())
            // Send stays enabled while either media or non-blank text remains.
            binding.includedBottom.rightIcon.isEnabled = it.isNotEmpty() || !binding.includedBottom.commentInput.text.isNullOrBlank()
            // Only CommentListItem entries reach the thumbnails.
            commentMediaAdapter.thumbAdapter.setData(it.filterIsInstance<CommentListItem>())
            commentMediaAdapter.notifyDataSetChanged()
        }

        // LATEST keeps only the newest user when the observer lags; this observer updates both adapters.
        fromPublisher(
            viewModel.userRepository.userSubject.filter { it.isPresent }.map { it.get() }.toFlowable(BackpressureStrategy.LATEST)
        ).observe(viewLifecycleOwner) {
            adapter.normalPostAdapter.setUser(it)
            adapter.commentAdapter.apply {
                currentUser = it
                notifyDataSetChanged()
            }
        }

        // With a post in the arguments, comments load at once. Otherwise the post is fetched by
        // id, starting from comment page 1 with no comment to highlight, and loadPostComments runs
        // on each delivered result.
        if (post != null) {
            loadPostComments()
        } else {
            // A missing id is fetched as an empty string.
            val postId = this.postId ?: ""
            val fetchPost: (String, Int, String) -> Unit = { id, commentPage, highlightCommentId ->
                page = commentPage
                viewModel.fetchPost(id, highlightCommentId).observe(viewLifecycleOwner) { result ->
                    post = result
                    loadPostComments()
                }
            }
            fetchPost(postId, 1, "")
        }

        viewModel.mentionHelper.mentionsLiveData.observe(viewLifecycleOwner) {
            updateMentions(it)
        }
        viewModel.mentionHelper.hashTagsLiveData.observe(viewLifecycleOwner) {
            updateHashTags(it)
        }

        // Each quick response sends its text as a comment, through the same sendComment call and
        // CallbackDispatcher(7) handling as Send.
        if (binding.includedBottom.commentList.adapter == null) {
            binding.includedBottom.commentList.adapter = CommentQuickResponseAdapter(
                arrayListOf(
                    QuickResponse(R.drawable.vec_emoji_thumbs_up, "\ud83d\udc4d"),
                    QuickResponse(R.drawable.vec_emoji_clapping, "\ud83d\udc4f"),
                    QuickResponse(R.drawable.vec_emoji_folded_hands, "\ud83d\ude4f"),
                    QuickResponse(R.drawable.vec_emoji_heart, "\u2764\ufe0f"),
                    QuickResponse(R.drawable.vec_emoji_face_hearts, "\ud83e\udd70"),
                    QuickResponse(R.drawable.vec_emoji_100_score, "\ud83d\udcaf")
                )
            ) { emoji ->
                viewModel.sendComment(post, emoji.text, commentId)
                    .observe(viewLifecycleOwner) { result ->
                        CallbackDispatcher(7, this, commentId).invoke(result)
                    }
            }
        }

        // After 500 ms, the input is focused and the keyboard shown if the edit cover is still
        // visible.
        binding.rootLayout.postDelayed({
            if (editCoverVisible) {
                focusCommentInput()
            }
        }, 500)
        // Tapping the cover hides it, which discards the draft; see setEditCoverVisible.
        binding.viewEditCover.setOnClickListener {
            setEditCoverVisible(false)
        }

        val _mediaPhotos = mediaPhotos
        val _mediaVideos = mediaVideos

        if (_mediaPhotos != null && _mediaVideos != null) {
            viewModel.setMedia(_mediaPhotos, _mediaVideos)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // binding needs the view (BindingFactory calls requireView), so nothing is saved once the
        // view is gone.
        if (view != null) {
            outState.putString("commentMessage", binding.includedBottom.commentInput.text?.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the listener is attached only while resumed.
        layoutChangeListener?.let { binding.root.addOnLayoutChangeListener(it) }
        if (isVisible) {
            // After one second, jumps to the last adapter position.
            binding.rootLayout.postDelayed({
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }, 1000)
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing null clears both suggestion searches before the fragment leaves the foreground.
        viewModel.searchUsers(null)
        viewModel.searchTags(null)

        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
        hideKeyboard()
    }

    fun loadPostComments() {
        // Posts of blocked authors are not shown.
        if (post?.user?.blocked == true) {
            // The dialog finishes the activity from its callback. This method does not return
            // here, so the post is still bound below.
            showErrorDialog(
                getString(R.string.text_error),
                getString(R.string.content_not_found)
            ) {
                requireActivity().finish()
            }
        }

        post?.let {
            // Binds with the current page, which is 1 unless a fetch set another.
            adapter.bindPost(it, page)
            updateMenuState(it)
            val model = viewModel
            val filter = FilterCommentBean(it.id ?: "")
            filter.page = page
            // Detaches the previous comment stream, so repeated calls (reload, a new fetch) leave
            // only one observer adding comments.
            commentsLiveData?.removeObservers(viewLifecycleOwner)
            // The filter is set first, so the switchMap runs fetchComments for it once observed.
            // PostDetailScrollListener later changes page and isloadingMore on this same LiveData
            // to load further pages.
            model.postLiveData.value = filter
            model.postLiveData.switchMap { bean -> model.fetchComments(bean) }
                .also { commentsLiveData = it }
                .observe(viewLifecycleOwner) { comments ->
                    isLoadingMore = false
                    // The adapter gets a copy of the list and the filter's isloadingMore flag,
                    // which is false for a first load.
                    adapter.addComments(ArrayList(comments), model.postLiveData.value?.isloadingMore == true)
                }
        }
    }

    fun focusCommentInput() {
        binding.includedBottom.commentInput.requestFocusInContent()
        binding.includedBottom.commentInput.showKeyboard()
    }

    fun setEditCoverVisible(visible: Boolean) {
        // Repeated calls with the same value do nothing, so the draft is cleared only on a real
        // change to hidden.
        if (visible == editCoverVisible) {
            return
        }
        editCoverVisible = visible
        binding.viewEditCover.showIf(editCoverVisible)
        if (!editCoverVisible) {
            // Hiding discards staged media, the text and the commentId argument, and closes the
            // keyboard.
            viewModel.setMedia(emptyList(), emptyList())
            binding.includedBottom.commentInput.setText(null)
            requireArguments().remove("commentId")
            hideKeyboard()
        }
    }

    fun updateMenuState(post: Post) {
        // This comment-bar visibility is overridden by the final showIf at the end of the method.
        binding.includedBottom.root.showIf(!post.sticky && post.commentActive == true && !post.commentClosed)
        // Update favorite state.
        val iconRes = if (post.isFavorite) {
            R.drawable.vec_favorite_fill
        } else {
            R.drawable.vec_favorite_empty
        }
        binding.includedTop.toolbar.menu.getItem(0).setIcon(iconRes)
        // An author with no id never matches, because null never equals a string, not even the
        // empty currentUserId.
        val isCurrentUser = post.user?.id == currentUserId
        // Update menu.
        binding.includedTop.toolbar.menu.getItem(0).isVisible = true
        // close_comments
        binding.includedTop.toolbar.menu.getItem(3).isVisible =
            post.commentActive == true && !post.commentClosed && (
                isCurrentUser ||
                    post.group?.isModerator == true
                )
        // Items 4 and 5 are shown only to the post's author.
        binding.includedTop.toolbar.menu.getItem(4).isVisible = isCurrentUser
        binding.includedTop.toolbar.menu.getItem(5).isVisible = isCurrentUser
        // Item 6 shows only for a followed author; the FollowEvent handler updates it too.
        binding.includedTop.toolbar.menu.getItem(6).isVisible = post.user?.isFollowed == true
        // report
        binding.includedTop.toolbar.menu.getItem(7).isVisible = !isCurrentUser && !post.sticky
        // block
        binding.includedTop.toolbar.menu.getItem(8).isVisible =
            !isCurrentUser && !post.sticky && post.user?.blocked == false
        // unblock
        binding.includedTop.toolbar.menu.getItem(9).isVisible =
            !isCurrentUser && !post.sticky && post.user?.blocked == true
        // pin
        binding.includedTop.toolbar.menu.getItem(1).isVisible =
            post.group?.isModerator == true && !post.pinInGroup
        // unpin
        binding.includedTop.toolbar.menu.getItem(2).isVisible =
            post.group?.isModerator == true && post.pinInGroup
        // On top of the conditions set at the top of the method, the comment bar also hides
        // when the post has blocked comments.
        binding.includedBottom.root.showIf(
            !post.sticky && post.commentActive == true && !post.commentClosed && !post.hasBlockedComments
        )
    }
}
