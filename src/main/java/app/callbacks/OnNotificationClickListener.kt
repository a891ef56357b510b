package app.callbacks

import com.evdanor.itb.common.entities.Notification

/** What the inbox's rows and header hand on: a notification opened, or all marked read. */
interface OnNotificationClickListener {
    fun onNotificationOpen(notification: Notification)
    fun onMarkAllRead()
}
