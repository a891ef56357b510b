/*
 * Feed filter event whose filter defaults to "My Groups" when omitted.
 */
package app.analytics2

data class FeedFiltered(val filter: String = "My Groups") : TrackingEvent()
