/*
 * Analytics event for adding media; type defaults to the text "Comment".
 */
package app.analytics2

data class AddMedia(
    val source: String,
    val type: String = "Comment"
) : AnalyticsEvent()
