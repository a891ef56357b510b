/*
 * Binds each pinned post into a card that shows the first line of its message and a photo with
 * rounded top corners. When there is no photo, the card shows a placeholder instead. The list
 * starts out empty, and the owner replaces items with the posts to show.
 */
package com.evdanor.itb.business.adapter.community

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.PinnedPostBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.DisplayUtils
import app.imageloader.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions

class PinnedPostAdapter(
    private val imageLoader: ImageLoader
) : BaseVLayoutAdapter<PinnedPostBinding, Post>() {

    init {
        // Starts with no posts until the owning adapter assigns the pinned list.
        items = listOf()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_pinned_post
    }

    override fun bindItem(holder: BaseBindingViewHolder<PinnedPostBinding>, position: Int) {
        val binding = holder.binding
        val item: Post = items[position]
        val context = binding.root.context
        // Bind title
        var message = item.message ?: ""
        // Only the first line is kept: "Hello\nWorld" shows as "Hello", and a null message shows
        // as an empty string.
        val breakPoint = message.indexOf("\n")
        if (breakPoint != -1) {
            message = message.substring(0, breakPoint)
        }
        binding.tvMessage.text = message
         // Bind image
        var photoUrl: String? = ""
        // Only PHOTO posts use their first photo. Every other feed type keeps the empty URL and
        // falls through to the placeholder branch.
        if (item.feedType == FeedType.PHOTO) {
            photoUrl = item.media?.photo?.get(0)
        }

        // Visibility is set back to visible on every bind, because the view holder may be reused.
        binding.ivPhoto.setVisibility(View.VISIBLE)
        if (!photoUrl.isNullOrEmpty()) {
            // The image is center-cropped first. Then the top-left and top-right corners are
            // rounded by 10dp, and the bottom corners stay square.
            val imageOptions = RequestOptions()
                    .transform(CenterCrop(), DisplayUtils.dpToPx(10, context).toFloat().let { GranularRoundedCorners(it, it, 0f, 0f) })
                    .placeholder(R.drawable.ic_pinned_post_placeholder)
            imageLoader.loadWithOptions(
                binding.ivPhoto.context,
                photoUrl,
                binding.ivPhoto,
                imageOptions
            )
        } else {
            // Clearing any pending request stops an earlier post's image from loading into a
            // recycled view over the placeholder.
            Glide.with(binding.ivPhoto).clear(binding.ivPhoto)
            binding.ivPhoto.setImageResource(R.drawable.ic_pinned_post_placeholder)
        }
    }
}
