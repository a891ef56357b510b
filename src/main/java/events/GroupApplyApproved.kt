package events

import app.analytics2.TrackingEvent

/** A group owner approved a request to join the group. */
object GroupApplyApproved : TrackingEvent()
