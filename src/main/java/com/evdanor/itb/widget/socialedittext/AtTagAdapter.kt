/*
 * Binds a list of mention users to rows that show each username and avatar. Tapping a row passes
 * that user to the onClick callback given to the constructor.
 */
package com.evdanor.itb.widget.socialedittext

import android.view.LayoutInflater
import android.view.ViewGroup
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.MentionUser
import com.evdanor.itb.widget.databinding.ItemAttagBinding

class AtTagAdapter(
    private val imageLoader: ImageLoader,
    private val onClick: (item: MentionUser) -> Unit
) : ViewBindingAdapter<ItemAttagBinding, MentionUser>() {
    override fun onBind(binding: ItemAttagBinding, item: MentionUser, position: Int) {
        binding.apply {
            tvUserName.text = item.username
            (imageLoader as GlideImageLoader).loadAvatar(ivAvatar.context, item.profilePhotoUrl, ivAvatar)
            root.setOnClickListener { onClick(item) }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemAttagBinding {
        // attachToRoot is false, so the row view is returned unattached for its parent to add.
        return ItemAttagBinding.inflate(inflater, parent, false)
    }
}
