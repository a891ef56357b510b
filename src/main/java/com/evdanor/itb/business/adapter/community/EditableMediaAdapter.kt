/*
 * Binds editable attachment thumbnails for a list of images and videos. Images load from their
 * path and videos from their cover picture, each center-cropped, darkened at the bottom and
 * rounded with an 8 dp radius through the injected ImageLoader. When size is not negative, every
 * row is forced to a square of that many pixels before the picture loads; the default of -1 keeps
 * the layout's own dimensions. Taps on the picture and on the delete icon pass the row position to
 * the two callbacks.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemAttachmentBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.utils.DisplayUtils
import app.imageloader.BottomGradientTransformation
import app.imageloader.ImageLoader
import app.comment.media.CommentImage
import app.comment.media.CommentListItem
import app.comment.media.CommentVideo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransformation

class EditableMediaAdapter(
    media: List<CommentListItem>,
    private val imageLoader: ImageLoader,
    private val onMediaAtClicked: (Int) -> Unit,
    private val onDeleteMediaAtClicked: (Int) -> Unit,
    private val size: Int = -1
) : ViewBindingAdapter<ItemAttachmentBinding, CommentListItem>() {
    init {
        setData(media)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemAttachmentBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemAttachmentBinding, item: CommentListItem, position: Int) {
        val context = binding.root.context
        val options = RequestOptions()
            .placeholder(R.drawable.shape_placeholder_rounded_light_gray)
            .transform(
                CenterCrop(),
                BottomGradientTransformation(),
                RoundedCornersTransformation(DisplayUtils.dpToPx(8, context))
            )
        val data = data[position]

        // A non-negative size makes the item a fixed square
        if (size > -1) {
            binding.root.apply {
                // The existing params are changed and set back, so the view requests a new layout
                // at the new size.
                val layoutParams = layoutParams
                layoutParams.width = size
                layoutParams.height = size
                this.layoutParams = layoutParams
            }
        }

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
            // The position is captured when the row is bound, so it is the index the row had at
            // its last bind.
            onDeleteMediaAtClicked(position)
        }

        binding.image.setOnClickListener {
            onMediaAtClicked(position)
        }
    }
}
