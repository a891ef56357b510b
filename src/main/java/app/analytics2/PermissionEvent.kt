package app.analytics2

/** A permission prompt's analytics: the system dialog's answer. */
sealed class PermissionEvent : AnalyticsEvent() {
    class SystemPermissionEvent(val granted: Boolean) : PermissionEvent()
}
