/*
 * Share-tap tracking event for a recipe id, where isSpoonacular defaults to true.
 */
package app.analytics2

data class ShareRecipeTapped(
    val id: String,
    val isSpoonacular: Boolean = true
) : TrackingEvent()
