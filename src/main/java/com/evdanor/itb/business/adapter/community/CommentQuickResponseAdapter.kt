/*
 * Shows quick-response emoji images, filled once from the constructor list, and reports the tapped
 * emoji to an optional callback.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdanor.itb.business.databinding.ItemEmojiBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import callbacks.QuickResponseEmoji

class CommentQuickResponseAdapter(
    emojis: ArrayList<QuickResponseEmoji>,
    private val onEmojiClick: ((QuickResponseEmoji) -> Unit)?,
) : ViewBindingAdapter<ItemEmojiBinding, QuickResponseEmoji>() {
    init {
        setData(emojis)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ) = ItemEmojiBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemEmojiBinding, item: QuickResponseEmoji, position: Int) {
        // Read from data by position; the listener below captures this value, so a tap reports the
        // emoji bound here, and with a null callback the tap does nothing.
        val emoji = data[position]

        binding.image.setImageResource(emoji.resId)
        binding.image.setOnClickListener {
            onEmojiClick?.invoke(emoji)
        }
    }
}
