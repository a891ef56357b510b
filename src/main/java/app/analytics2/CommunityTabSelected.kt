/*
 * Tracking event recording the name of the selected community tab.
 */
package app.analytics2

data class CommunityTabSelected(
    val tabName: String,
) : TrackingEvent()
