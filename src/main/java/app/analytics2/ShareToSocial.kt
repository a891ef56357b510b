/*
 * Social-share tracking event with an id and an isSpoonacular flag, both required.
 */
package app.analytics2

data class ShareToSocial(
    val id: String,
    val isSpoonacular: Boolean
) : TrackingEvent()
