package analytics

import app.analytics2.TrackingEvent

/**
 * A group shared to the community from its screen.
 */
object ShareGroupEvent : TrackingEvent()
