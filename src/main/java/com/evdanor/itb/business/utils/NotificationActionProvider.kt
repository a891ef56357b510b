/*
 * Backs a menu item with a custom square view showing an icon and a count badge, and forwards
 * clicks on it to a settable callback. The count is kept in a field, while the view references
 * exist only after the view is created.
 */
package com.evdanor.itb.business.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ActionProvider
import com.evdanor.itb.business.R
import java.util.Locale

class NotificationActionProvider(context: Context) : ActionProvider(context) {
    private var tvNotificationCount: TextView? = null
    private var icon: ImageView? = null
    private var _notificationCount = 0
    val notificationCount get() = _notificationCount

    var onMenuItemClickListener: (() -> Unit)? = null

    override fun onCreateActionView(): View {
        // The square side is the action bar height. The view is inflated with no parent, so the
        // layout params in its XML are dropped and these are set instead.
        val size = context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
        val layoutParams = RelativeLayout.LayoutParams(size, size)
        return LayoutInflater.from(context).inflate(R.layout.layout_notification_action_provider, null, false).apply {
            setLayoutParams(layoutParams)
            setOnClickListener { onMenuItemClickListener?.invoke() }
            tvNotificationCount = findViewById(R.id.tv_notification_count)
            icon = findViewById(R.id.iv_icon)
            // Each new action view shows the stored count,
            // so any count set before the view was created is kept.
            setNotificationCount(_notificationCount)
        }
    }

    /**
     * A value above 999 is shown as "999", but notificationCount keeps the full number, for
     * example 1500. Zero or a negative value stores 0 and hides the badge without freeing its
     * space. Locale.US keeps the digits ASCII.
     */
    fun setNotificationCount(count: Int) {
        if (count > 0) {
            _notificationCount = count
            tvNotificationCount?.text = String.format(Locale.US, "%d", count.coerceAtMost(999))
            tvNotificationCount?.visibility = View.VISIBLE
        } else {
            _notificationCount = 0
            tvNotificationCount?.visibility = View.INVISIBLE
        }
    }

    /**
     * Before the action view exists the icon is null, so this call does nothing and the icon is
     * not remembered.
     */
    fun setNotificationIcon(@DrawableRes res: Int) {
        icon?.setImageResource(res)
    }
}
