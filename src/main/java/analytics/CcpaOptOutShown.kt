package analytics

import app.analytics2.TrackingEvent

/** The privacy opt-out dialog was shown (the settings screen's opt-out row). */
object CcpaOptOutShown : TrackingEvent()
