/*
 * Analytics event for a tap on a tracker banner's call to action, with its text and URL.
 */
package app.analytics2

data class TrackerBannerCTATapped(
        val text: String,
        val url: String,
) : AnalyticsEvent()
