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
import n1.i
import sf.b_2
import sf.c
import w1.h_2

class PinnedPostAdapter(
    private val imageLoader: ImageLoader
) : BaseVLayoutAdapter<PinnedPostBinding, Post>() {

    init {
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
        val breakPoint = message.indexOf("\n")
        if (breakPoint != -1) {
            message = message.substring(0, breakPoint)
        }
        binding.tvMessage.text = message
         // Bind image
        var photoUrl: String? = ""
        if (item.feedType == FeedType.PHOTO) {
            photoUrl = item.media?.photo?.get(0)
        }

        binding.ivPhoto.setVisibility(View.VISIBLE)
        if (!photoUrl.isNullOrEmpty()) {
            val imageOptions = h_2()
                    .H(i(), c(DisplayUtils.dpToPx(10, context), b_2.TOP))
                    .h(R.drawable.ic_pinned_post_placeholder)
            imageLoader.loadWithOptions(
                binding.ivPhoto.context,
                photoUrl,
                binding.ivPhoto,
                imageOptions
            )
        }
    }
}
