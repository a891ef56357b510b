/*
 * Binds thumbnails for an editable comment media list, where each item is either an image or a
 * video, both drawn through the injected ImageLoader. Images load from their path and videos from
 * their cover picture, all with the same placeholder and transforms. Each row has two tap targets,
 * the picture and a delete icon, and both pass only the adapter position to the caller's
 * callbacks, which decide what happens.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemCommentImageBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.utils.DisplayUtils
import app.imageloader.BottomGradientTransformation
import app.imageloader.ImageLoader
import app.comment.media.CommentImage
import app.comment.media.CommentListItem
import app.comment.media.CommentVideo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransformation

class EditableCommentThumbAdapter(
    media: List<CommentListItem>,
    private val imageLoader: ImageLoader,
    private val onMediaAtClicked: (Int) -> Unit,
    private val onDeleteMediaAtClicked: (Int) -> Unit,
) : ViewBindingAdapter<ItemCommentImageBinding, CommentListItem>() {
    init {
        setData(media)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ) = ItemCommentImageBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemCommentImageBinding, item: CommentListItem, position: Int) {
        val context = binding.root.context
        // Built on each bind. Glide applies the transforms in order: the crop fills the view
        // first, the gradient then darkens the bottom of the cropped picture, and the corners are
        // rounded last with an 8 dp radius converted to pixels for this context.
        val options = RequestOptions()
            .placeholder(R.drawable.shape_placeholder_rounded_light_gray)
            .transform(
                CenterCrop(),
                BottomGradientTransformation(),
                RoundedCornersTransformation(DisplayUtils.dpToPx(8, context))
            )
        val data = data[position]

        binding.image.run {
            when (data) {
                is CommentImage -> imageLoader.loadWithOptions(
                    context = context,
                    path = data.path,
                    target = this,
                    options = options
                )

                is CommentVideo -> imageLoader.loadWithOptions(
                    context = context,
                    path = data.cover,
                    target = this,
                    options = options
                )
            }
        }

        binding.ivActionDelete.setOnClickListener {
            // The index is captured at bind time, so it is the position this row had when it was
            // last bound.
            onDeleteMediaAtClicked(position)
        }

        binding.image.setOnClickListener {
            onMediaAtClicked(position)
        }
    }
}
