/*
 * Community-share tracking event where isSpoonacular has no default, so every caller must pass it.
 */
package app.analytics2

data class ShareToCommunity(
    val id: String,
    val isSpoonacular: Boolean
) : TrackingEvent()
