package analytics

import app.analytics2.TrackingEvent

/**
 * A group's post shared to another app from the share panel.
 */
object GroupPostShared : TrackingEvent()
