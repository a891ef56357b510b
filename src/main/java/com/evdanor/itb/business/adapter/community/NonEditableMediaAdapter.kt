/*
 * Shows comment images and videos as a read-only set of square thumbnails, each cell sized to
 * itemSize on both sides. An image cell loads its path, and a video cell loads its cover. Both use
 * center crop and a bottom gradient, plus 8dp rounded corners when roundedCorners is set. Videos
 * with a nonzero duration show an mm:ss label. The single isLoading flag dims every cell and shows
 * its progress bar, and taps report the item and its position.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemNoneditCommentImageBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.utils.DisplayUtils
import app.comment.media.CommentImage
import app.comment.media.CommentListItem
import app.comment.media.CommentVideo
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageCacheStrategy
import app.imageloader.BottomGradientTransformation
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import com.evdanor.itb.common.ext.hide
import com.evdanor.itb.common.ext.show

class NonEditableMediaAdapter(
    media: ArrayList<CommentListItem>,
    private val imageLoader: ImageLoader,
    private val onMediaAtClicked: Function2<CommentListItem, Int, Unit>,
    private val itemSize: Int,
    private val roundedCorners: Boolean
) : ViewBindingAdapter<ItemNoneditCommentImageBinding, CommentListItem>() {

    /**
     * Read only while binding, so a change reaches cells only when they are bound again.
     */
    var isLoading = false

    init {
        setData(media)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemNoneditCommentImageBinding {
        return (ItemNoneditCommentImageBinding.inflate(
            inflater, parent, false
        ))
    }

    override fun onBind(binding: ItemNoneditCommentImageBinding, item: CommentListItem, position: Int) = binding.run {
        root.context.run {
            // This shadows the bound item with data[position].
            val item = data[position]

            // The transforms run in order: crop, then gradient, then rounding, so the gradient is
            // clipped by the rounded corners. Each mode has its own placeholder.
            val options = if (roundedCorners) ImageOptions()
                .placeholder(R.drawable.shape_placeholder_rounded_light_gray)
                .transform(ImageCacheStrategy(), BottomGradientTransformation(), RoundedCornersTransform((DisplayUtils.dpToPx(8, this)))
                ) else ImageOptions()
                .placeholder(R.drawable.shape_placeholder_light_gray)
                .transform(ImageCacheStrategy(), BottomGradientTransformation())

            // Giving width and height the same value makes every cell square.
            val lp = root.layoutParams as ViewGroup.LayoutParams
            lp.width = itemSize
            lp.height = itemSize
            root.layoutParams = lp

            // Any item that is not a CommentImage is treated as a video. An item that is neither
            // throws NoWhenBranchMatchedException.
            val isImage = item is CommentImage
            tvVideoDuration.run {
                if (isImage) {
                    hide()
                } else {
                    val video = item as? CommentVideo ?: throw NoWhenBranchMatchedException()
                    // A duration of zero hides the label, and a negative duration shows 00:00.
                    if (video.duration != 0L) {
                        show()
                        val duration = video.duration
                        // Duration in milliseconds shown as mm:ss
                        text = if (duration <= 0L) {
                            "00:00"
                        } else {
                            // Example: 125000 ms gives 125 s, 2 minutes and 5 s, shown as "02:05".
                            // Minutes are not capped at 59, so 3725000 ms shows "62:05".
                            val totalSeconds = duration / 1000
                            val minutes = totalSeconds / 60
                            String.format("%02d:%02d", minutes, totalSeconds - minutes * 60)
                        }
                    } else {
                        hide()
                    }
                }
            }

            image.run {
                if (isImage) {
                    // Loading goes through GlideImageLoader's loadWithOptions, so the injected
                    // loader must be a GlideImageLoader.
                    val path = (item as CommentImage).path
                    (imageLoader as GlideImageLoader).loadWithOptions(root.context, path, image, options)
                } else {
                    val path = (item as CommentVideo).cover
                    (imageLoader as GlideImageLoader).loadWithOptions(root.context, path, image, options)
                }
            }

            // While loading, each cell shows its progress bar over the image drawn at 60% opacity.
            if (isLoading) {
                progressBar.show()
                image.alpha = 0.6f
            } else {
                progressBar.hide()
                image.alpha = 1f
            }

            // The position is captured at bind time, and the item is read from data when the tap
            // happens.
            image.setOnClickListener {
                onMediaAtClicked(data[position], position)
            }
        }
    }
}
