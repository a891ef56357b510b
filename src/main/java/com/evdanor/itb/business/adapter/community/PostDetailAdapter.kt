/*
 * Shows one post with its comments as a single vlayout list built from four stacked sub-adapters:
 * the post, a "load previous" row, the comments and a "load more" footer. bindPost must run first
 * for each post, because it stores the post and callback that comment rows use and resets the page
 * span to the page the screen opened on. Each later page goes through addComments, which drops
 * comments already shown and then appends or prepends the rest. pageRange records which pages are
 * loaded so the header and footer can be turned off at either end. A data observer calls
 * onFirstCommentsLoaded whenever comments are inserted at position 0.
 */
package com.evdanor.itb.business.adapter.community

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.CommentBinding
import com.evdanor.itb.business.ui.community.PostDetailActionThunk
import com.evdanor.itb.business.ui.home.ViewClickHandler
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.adapter.LoadPreviousAdapter
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.common.utils.DateUtils
import app.callbacks.CommentActionClickListener
import app.callbacks.CommentLinkClickListener
import app.comment.media.PostActionHandler
import app.imageloader.ImageLoader
import app.ixdanex.ViewUtils
import app.comment.media.CommentVideo
import app.comment.media.CommentListItem
import app.comment.media.CommentImage
import com.evdanor.itb.widget.decoration.HorizontalSpaceDecoration
import com.evdanor.itb.common.utils.DisplayUtils
import androidx.recyclerview.widget.PagerSnapHelper

class PostDetailAdapter(
    val mCallback: PostActionHandler,
    onLoadPreviousClick: PostDetailActionThunk,
    onFirstCommentsLoaded: PostDetailActionThunk,
    layoutManager: VirtualLayoutManager,
    imageLoader: ImageLoader,
    source: String
) : DelegateAdapter(layoutManager, false) {
    val normalPostAdapter =
        NormalPostAdapter(false, mCallback, imageLoader, null, false, source)
    val commentAdapter: CommentAdapter = CommentAdapter(source)
    val loadMoreAdapter: LoadMoreAdapter = LoadMoreAdapter(true)
    val loadPreviousAdapter: LoadPreviousAdapter = LoadPreviousAdapter()
    /**
     * First and last loaded comment page, inclusive. bindPost sets both ends to the opened page,
     * appends raise the second end and prepends lower the first.
     */
    var pageRange = 1 to 1

    init {
        loadPreviousAdapter.reloadListener = onLoadPreviousClick
        // Position 0 is hit both when the list is first filled and when an earlier page is
        // prepended, so the thunk runs in both cases.
        commentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    onFirstCommentsLoaded.invoke()
                }
            }
        })

        // The order of these calls sets the top-to-bottom order of the sections.
        addAdapter(normalPostAdapter)
        addAdapter(loadPreviousAdapter)
        addAdapter(commentAdapter)
        addAdapter(loadMoreAdapter)
    }

    /**
     * Removes from the caller's list, in place, every comment already present, compared with
     * equals. fetchedCount is taken before that, so duplicates still count toward a full page.
     */
    fun addComments(comments: ArrayList<Comment>, next: Boolean) {
        val fetchedCount = comments.size
        val iterator = comments.iterator()
        while (iterator.hasNext()) {
            val comment = iterator.next()
            if (commentAdapter.data.contains(comment)) {
                iterator.remove()
            }
        }
        // Fewer than 10 fetched comments means the last page was reached.
        if (next && fetchedCount < 10) {
            loadMoreAdapter.hasMore = false
            loadMoreAdapter.notifyDataSetChanged()
        }
        when {
            // The first batch fills the empty list whatever the direction and leaves pageRange
            // unchanged.
            commentAdapter.data.isEmpty() -> {
                commentAdapter.data = comments
                commentAdapter.notifyItemRangeInserted(0, comments.size)
            }
            next -> {
                // start is the old size, so the new rows are announced right after the existing
                // ones. For example, pageRange 3 to 4 becomes 3 to 5.
                val start = commentAdapter.data.lastIndex + 1
                commentAdapter.data.addAll(comments)
                pageRange = pageRange.first to pageRange.second + 1
                commentAdapter.notifyItemRangeInserted(start, comments.size)
            }
            else -> {
                // A prepended page lowers the first end. For example, 2 to 3 becomes 1 to 3, and
                // reaching page 1 disables the header and removes its row.
                pageRange = pageRange.first - 1 to pageRange.second
                commentAdapter.data.addAll(0, comments)
                if (pageRange.first == 1) {
                    loadPreviousAdapter.enabled = false
                    loadPreviousAdapter.notifyItemRemoved(0)
                }
                // The header's loading state is cleared and redrawn in every prepend, whether or
                // not it was just disabled.
                loadPreviousAdapter.loading = false
                loadPreviousAdapter.notifyItemChanged(0)
                commentAdapter.notifyItemRangeInserted(0, comments.size)
            }
        }
        // Clears any highlight and redraws the row that had it. After a prepend that row has moved
        // down by the number inserted: highlighted 4 with 10 prepended is redrawn at 14.
        val oldHighlighted = commentAdapter.highlightedPosition
        commentAdapter.highlightedPosition = -1
        commentAdapter.notifyItemChanged(
            if (next || oldHighlighted == -1) oldHighlighted else oldHighlighted + comments.size
        )
    }

    /**
     * Both page ends are set to the given page. The footer is enabled only when the post has
     * comments, and the header only when the screen opened past page 1.
     */
    fun bindPost(post: Post, page: Int) {
        val p = page to page
        pageRange = if (pageRange == p) pageRange else p
        normalPostAdapter.data = arrayListOf(post)
        normalPostAdapter.notifyDataSetChanged()
        commentAdapter.callback = mCallback
        commentAdapter.post = post
        loadMoreAdapter.enabled = post.commentAmount > 0
        loadMoreAdapter.notifyDataSetChanged()
        loadPreviousAdapter.enabled = page > 1 && post.commentAmount > 0
        if (loadPreviousAdapter.enabled) {
            loadPreviousAdapter.notifyItemInserted(0)
        } else {
            loadPreviousAdapter.notifyItemRemoved(0)
        }
    }

    /**
     * Finds the comment by equals and replaces it in place. Nothing happens when it is not in the
     * list.
     */
    fun updateComment(comment: Comment?) {
        val index = commentAdapter.data.indexOf(comment)
        if (index != -1) {
            commentAdapter.data[index] = comment
            commentAdapter.notifyItemChanged(index)
        }
    }

    fun setOnReloadListener(l: Refreshable?) {
        loadMoreAdapter.setOnReloadListener(l)
    }

    /**
     * callback and post are set by bindPost. currentUser is compared with comment authors, and
     * highlightedPosition -1 means no row is highlighted.
     */
    class CommentAdapter(val source: String) :
        BaseVLayoutAdapter<CommentBinding, Comment>() {
        var callback: PostActionHandler? = null
        var post: Post? = null
        var currentUser: User? = null
        var highlightedPosition = -1

        init {
            data = ArrayList()
        }

        override fun getLayoutId(): Int = R.layout.item_comment
        override fun bindItem(holder: BaseBindingViewHolder<CommentBinding>, position: Int) {
            val comment = data[position]
            val binding = holder.binding
            val post = post
            val callback = callback
            // If both ids are null, for example with no currentUser and no comment user, the row
            // is treated as the user's own comment.
            val isCurrentUserComment = currentUser?.id == comment.user?.id

            val context = binding.clComment.context
            binding.ivAvatar.setUserInfo(context, comment.user?.profilePhotoUrl, comment.user?.lossPlan)
            binding.tvUserName.text = comment.user?.username
            binding.tvTime.text = DateUtils.shortTimeAgo(comment.dateTime)
            binding.tvUserCoach.isVisible = comment.user?.isCoach == true

            // The trim removes spaces and control characters at either end, and a message left
            // empty hides the text view.
            val message = (comment.message ?: "").trim { it <= ' ' }
            binding.tvMessage.isGone = message.isEmpty()
            binding.tvMessage.setMessage(message, false)
            binding.tvMessage.listener = CommentLinkClickListener(context, callback)

            // Each media item is the screen width minus 120dp.
            val mediaWidth = context.resources.displayMetrics.widthPixels - DisplayUtils.dpToPx(120, context)
            val rvMedia = binding.rvMedia
            // The media list is built once per view holder with the comment of its first bind.
            // Recycled holders take the else branch and only swap the data.
            if (rvMedia.adapter == null) {
                val manager = VirtualLayoutManager(context, RecyclerView.HORIZONTAL)
                val adapter = NonEditableCommentMediaAdapter(comment, manager, callback, mediaWidth)
                val helper = PagerSnapHelper()
                // attachToRecyclerView throws if a fling listener is already set, so the snap
                // helper is attached only to a list that has none.
                if (rvMedia.onFlingListener == null) {
                    helper.attachToRecyclerView(rvMedia)
                }
                rvMedia.layoutManager = manager
                rvMedia.adapter = adapter
                rvMedia.addItemDecoration(HorizontalSpaceDecoration(context, false, 6))
            } else {
                (rvMedia.adapter as? NonEditableCommentMediaAdapter)?.let { adapter ->
                    val images = comment.photos.map { CommentImage(it) }
                    val videos = comment.videos.map { CommentVideo(it.url, it.cover, it.duration) }
                    // Videos come before images.
                    val media: List<CommentListItem> = videos + images
                    val loading = comment.isLoading()
                    // Refresh the existing media only when its items or loading state changed.
                    val mediaAdapter = adapter.mediaAdapter
                    val oldData = mediaAdapter.data
                    val wasLoading = mediaAdapter.isLoading
                    if (wasLoading != loading) {
                        mediaAdapter.isLoading = loading
                    }
                    // List equality compares items one by one with equals, so an unchanged comment
                    // causes no redraw.
                    if (oldData != media) {
                        mediaAdapter.setData(media)
                    }
                    if (wasLoading != loading || oldData != media) {
                        mediaAdapter.notifyDataSetChanged()
                    }
                }
            }

            if (!isCurrentUserComment) {
                // Only other users' comments get a reply action.
                binding.tvReplyTo.setOnClickListener(CommentActionClickListener(callback, comment, 0))
                ViewUtils.setVisible(binding.tvReplyTo, true)
            } else {
                ViewUtils.setVisible(binding.tvReplyTo, false)
            }
            // Own comments and comments of followed users show neither the dot nor the follow button.
            val showFollow = !isCurrentUserComment && comment.user?.isFollowed != true
            binding.tvUserDot.isVisible = showFollow
            binding.tvFollow.isVisible = showFollow

            binding.ivMore.setOnClickListener(CommentActionClickListener(callback, comment, 1))
            // The error group is shown only while the comment's upload state is Error.
            binding.groupError.isVisible = comment.state is UploadAbleMedia.State.Error
            // The follow, row and avatar listeners are attached only when a callback exists.
            if (callback != null) {
                binding.tvFollow.setOnClickListener(CommentActionClickListener(comment, callback, 2))
                binding.clComment.setOnClickListener(ViewClickHandler(post, 2, callback, comment))
                binding.ivAvatar.setOnClickListener(CommentActionClickListener(comment, callback, 3))
            }

            // The background is set in both branches because holders are recycled and could
            // otherwise keep an old highlight.
            if (highlightedPosition == position) {
                holder.binding.root.run {
                    setBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            com.evdanor.itb.common.R.color.highlighted_comment,
                            null
                        )
                    )
                }
            } else {
                holder.binding.root.run {
                    background = ContextCompat.getDrawable(context, R.drawable.ripple_white_bg)
                }
            }
        }
    }

}
