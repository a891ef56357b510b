package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import com.evdanor.itb.business.databinding.ItemProfileThumbnailBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.utils.DisplayUtils

/**
 * Binds one avatar thumbnail per community user.
 */
class GroupThumbnailAdapter(
    val imageLoader: ImageLoader
) : ViewBindingAdapter<ItemProfileThumbnailBinding, CommunityUser>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemProfileThumbnailBinding {
        return ItemProfileThumbnailBinding.inflate(inflater, parent, false)
    }

    override fun onBind(
        binding: ItemProfileThumbnailBinding,
        item: CommunityUser,
        position: Int
    ) {
        binding.run {
            imageLoader.loadAvatar(
                root.context,
                item.profilePhotoUrl,
                primaryImage
            )
            // The cast assumes primaryImage is the item root, a direct child of the
            // RecyclerView. Otherwise it throws ClassCastException. The 5 dp margin becomes device
            // pixels, for example 10 px at density 2.0.
            primaryImage.layoutParams = (
                primaryImage.layoutParams as RecyclerView.LayoutParams
            ).apply { bottomMargin = DisplayUtils.dpToPx(5, root.context) }
        }
    }
}
