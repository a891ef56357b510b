package analytics

import app.analytics2.TrackingEvent

/**
 * The getting-started checklist was shown from the settings tab.
 */
object SettingsChecklistEvent : TrackingEvent()
