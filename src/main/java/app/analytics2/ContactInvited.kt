/*
 * Tracking event for contact invites, with a count; method is "SMS" unless callers pass another.
 */
package app.analytics2

data class ContactInvited(
    val source: String,
    val invitesCount: Int,
    val method: String = "SMS"
) : TrackingEvent()
