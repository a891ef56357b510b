/*
 * Tracking event for an opened community push notification, holding its source string.
 */
package app.analytics2

data class CommunityPushNotificationOpened(
    val source: String,
) : TrackingEvent()
