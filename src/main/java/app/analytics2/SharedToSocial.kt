/*
 * Tracking event holding an id, isSpoonacular flag and platform string.
 */
package app.analytics2

data class SharedToSocial(val id: String, val isSpoonacular: Boolean, val platform: String) :
    TrackingEvent()
