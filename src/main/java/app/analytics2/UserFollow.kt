/*
 * Tracking event carrying a follow flag and the source string it came from.
 */
package app.analytics2

data class UserFollow(
    val follow: Boolean,
    val source: String
) : TrackingEvent()
