package events

import app.analytics2.TrackingEvent

/** The AI chat screen was opened. */
object SuePortOpened : TrackingEvent()
