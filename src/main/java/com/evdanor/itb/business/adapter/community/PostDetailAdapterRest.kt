// PostDetailAdapter.CommentAdapter's lines for a comment's media strip (NonEditableCommentMediaAdapter builds; they
// wait for a billing-package scroll callback and the strip's nonEditableMediaAdapter, which no file holds) and its like
// button (item_comment has no like view), verbatim, and its mentions line (CommentMessageTextView has no setMentions; its text marks @tags itself);
// in their place a comment row shows no media and no like. Not compiled (sources-out.txt).

import app.comment.media.CommentVideo
import app.comment.media.CommentListItem
import app.comment.media.CommentImage
import app.callbacks.GenericItemClickListener
import com.evdanor.itb.widget.decoration.HorizontalSpaceDecoration
import com.evdanor.itb.common.utils.SnapOnScrollListener
import com.evdanor.itb.common.utils.ScrollNotifyMode
import com.evdanor.itb.common.utils.DisplayUtils
import androidx.recyclerview.widget.PagerSnapHelper
            comment.media?.mentions?.let { binding.tvMessage.setMentions(it) }
            // Media width is the screen width less 120dp. For example, 1080px minus 360px at 3x
            // density gives 720px.
            val mediaWidth = context.resources.displayMetrics.widthPixels - DisplayUtils.dpToPx(120, context)
            val rvMedia = binding.rvMedia
            // The media list is set up once per view holder, with the comment it was first bound
            // to. Later binds only swap its items and loading state.
            if (rvMedia.adapter == null) {
                val manager = VirtualLayoutManager(context, RecyclerView.HORIZONTAL)
                val adapter = NonEditableCommentMediaAdapter(comment, manager, callback, mediaWidth)
                val helper = PagerSnapHelper()
                // attachToRecyclerView throws if another fling listener is already set on the
                // RecyclerView.
                if (rvMedia.onFlingListener == null) {
                    helper.attachToRecyclerView(rvMedia)
                }
                rvMedia.addOnScrollListener(
                    SnapOnScrollListener(
                        helper,
                        ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE,
                        com.android.billingclient.api.a_2(source, 1)
                    )
                )
                rvMedia.layoutManager = manager
                rvMedia.adapter = adapter
                rvMedia.addItemDecoration(HorizontalSpaceDecoration(context, false, 6))
            } else {
                (rvMedia.adapter as? NonEditableCommentMediaAdapter)?.let { adapter ->
                    val images = comment.photos.map { CommentImage(it) }
                    val videos = comment.videos.map { CommentVideo(it.url, it.cover, it.duration) }
                    // Videos are listed before images.
                    val media: List<CommentListItem> = videos + images
                    val loading = comment.isLoading
                    // Refresh the existing media only when its items or loading state changed.
                    val mediaAdapter = adapter.nonEditableMediaAdapter
                    val oldData = mediaAdapter.data
                    val wasLoading = mediaAdapter.isLoading
                    if (wasLoading != loading) {
                        mediaAdapter.isLoading = loading
                    }
                    if (oldData != media) {
                        mediaAdapter.data = media
                    }
                    if (wasLoading != loading || oldData != media) {
                        mediaAdapter.notifyDataSetChanged()
                    }
                }
            }

            binding.tvLike.setOnClickListener(GenericItemClickListener(callback, comment, position, 0))
