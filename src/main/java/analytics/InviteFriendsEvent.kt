package analytics

import app.analytics2.TrackingEvent

/**
 * The invite-friends screen opened from a group.
 */
object InviteFriendsEvent : TrackingEvent()
