/*
 * Shows a single header row whose only data item is an unread count. The count's button appears
 * only when the count is above zero, and tapping it calls onMarkAllReadClickListener.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemNotificationsHeaderBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import app.ixdanex.ViewUtils

class NotificationsHeaderAdapter : ViewBindingAdapter<ItemNotificationsHeaderBinding, Int>() {

    var unreadCount = 0

    var onMarkAllReadClickListener: (() -> Unit)? = null

    init {
        // The list is filled once, with unreadCount's value at construction time (0). Assigning
        // unreadCount later does not change this item, because the Int was copied into the list.
        setData(listOf(unreadCount))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemNotificationsHeaderBinding = ItemNotificationsHeaderBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemNotificationsHeaderBinding, item: Int, position: Int) {
        val amount = item

        // A count of 0 hides the button; a count of 3 shows it, with mark_as_read_amount formatted
        // with 3.
        ViewUtils.setVisible(binding.button, amount > 0)
        binding.button.text = binding.root.context.getString(
            R.string.mark_as_read_amount, amount
        )

        binding.button.setOnClickListener {
            onMarkAllReadClickListener?.invoke()
        }
    }
}
