package analytics

import app.analytics2.TrackingEvent

/**
 * The getting-started checklist was shown.
 */
object ChecklistEvent : TrackingEvent()
