/*
 * Builds a paginated notifications screen from three stacked sections: a header with a
 * mark-all-read button, the notification rows and a load-more footer. Taps on the header button
 * and on each row both go to the one onNotificationClickListener. That listener is read only when
 * a tap happens, so it can be assigned after construction; while it is null, taps do nothing. Each
 * row shows the sender's avatar and name, the message with certain phrases in bold, a relative
 * timestamp prefixed with the group name, and a dot while the notification is unread.
 */
package com.evdanor.itb.business.adapter.community

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.callbacks.OnNotificationClickListener
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.databinding.ItemNotificationBinding
import com.evdanor.itb.common.adapter.PaginatedListAdapter
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.utils.DateUtils

class NotificationsAdapter(layoutManager: VirtualLayoutManager) : PaginatedListAdapter(layoutManager) {

    val headerAdapter = NotificationsHeaderAdapter()
    val notificationAdapter = NotificationAdapter {
        // The listener is looked up only when the tap happens, so this lambda can be created
        // before the listener is assigned.
        onNotificationClickListener?.onNotificationOpen(it)
    }

    var onNotificationClickListener: OnNotificationClickListener? = null

    class NotificationAdapter(
        private val onClick: (Notification) -> Unit
    ) : ViewBindingAdapter<ItemNotificationBinding, Notification>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemNotificationBinding = ItemNotificationBinding.inflate(inflater, parent, false)

        override fun onBind(binding: ItemNotificationBinding, item: Notification, position: Int) {
            val context = binding.root.context
            // User.
            val user = item.sender
            binding.viewUserAvatar.setUserInfo(context, user?.profilePhotoUrl, user?.lossPlan)
            binding.tvUserUsername.text = user?.displayedName
            // Message.
            val texts = listOf(
                "Mentioned you in a post:",
                "Mentioned you in a comment:",
                "New Post:",
                "New Comment:"
            )
            val ssb = SpannableStringBuilder(item.text)
            item.text?.let {
                // Only the first occurrence of each phrase is bolded, because indexOf stops at the
                // first match: in "New Post: New Post:" only the leading "New Post:" is bold.
                for (text in texts) {
                    val start = it.indexOf(text)
                    if (start >= 0) {
                        ssb.setSpan(
                            StyleSpan(Typeface.BOLD), start,
                            start + text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
            binding.tvMessage.setText(ssb, TextView.BufferType.SPANNABLE)
            // Timestamp.
            var timestamp = DateUtils.shortTimeAgo(item.updateTime)
            // For example, group "Runners" and a short time of "2h" give "Runners • 2h"; a null or
            // empty group name leaves "2h" alone.
            item.params?.groupName?.takeIf { it.isNotEmpty() }?.let {
                timestamp = "$it • $timestamp"
            }
            binding.tvTimestamp.text = timestamp
            // Unread indicator.
            binding.dot.isVisible = !item.read
            // Set click listener
            binding.root.setOnClickListener {
                onClick(item)
            }
        }

        override fun getItemCount(): Int = data.count()
    }

    init {
        headerAdapter.onMarkAllReadClickListener = {
            onNotificationClickListener?.onMarkAllRead()
        }
        // The order of the addAdapter calls sets the order on screen: header first, then the rows,
        // then the footer.
        addAdapter(headerAdapter)
        addAdapter(notificationAdapter)
        loadMoreAdapter.showNoMore = false
        addAdapter(loadMoreAdapter)
    }
}
