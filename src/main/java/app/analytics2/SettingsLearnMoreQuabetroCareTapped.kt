/*
 * Tracking event recording the text and url of the tapped link.
 */
package app.analytics2

data class SettingsLearnMoreQuabetroCareTapped(
    val text: String,
    val url: String
): TrackingEvent()
