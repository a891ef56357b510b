package events

import app.analytics2.TrackingEvent

/** A group owner rejected a request to join the group. */
object GroupApplyRejected : TrackingEvent()
