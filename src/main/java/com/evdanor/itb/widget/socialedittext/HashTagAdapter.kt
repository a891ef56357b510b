/*
 * Binds hashtag entries to rows that show the tag name with a "#" prefix and its post count.
 * Tapping a row hands that Tag to the onClick callback.
 */
package com.evdanor.itb.widget.socialedittext

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Tag
import com.evdanor.itb.widget.databinding.ItemHashtagBinding

class HashTagAdapter(
    private val onClick: (item: Tag) -> Unit
) : ViewBindingAdapter<ItemHashtagBinding, Tag>() {
    override fun onBind(binding: ItemHashtagBinding, item: Tag, position: Int) {
        binding.apply {
            tvName.text = String.format("#%s", item.name)
            // Only amounts above 1 get the plural. For example, 2 reads "2 posts", while 1, 0 and
            // negative counts all read "N post".
            tvAmount.text = if (item.amount > 1) String.format(
                "%d posts",
                item.amount
            ) else String.format(
                "%d post",
                item.amount
            )
            // The listener is set on every bind, so a recycled row always reports the item it
            // currently shows.
            root.setOnClickListener { onClick(item) }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemHashtagBinding {
        // The view is inflated without attaching to parent, leaving attachment to the list.
        return ItemHashtagBinding.inflate(inflater, parent, false)
    }
}
