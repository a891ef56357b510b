/*
 * Tracking event holding an id, a post id and isSpoonacular flag.
 */
package app.analytics2

data class SharedToCommunity(val id: String, val postId: String, val isSpoonacular: Boolean) :
    TrackingEvent()
