package app.analytics2

/**
 * Logged when the share button of a milestone dialog is tapped, before a target is picked.
 */
object ShareClicked : TrackingEvent()
