/*
 * Analytics event for adding media from the camera, with source and type.
 */
package app.analytics2

data class AddMediaCamera(
    val source: String,
    val type: String
) : AnalyticsEvent()
