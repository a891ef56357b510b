/*
 * Analytics event for a dismiss tap in the tracker banner pop-up, holding text and url; two
 * instances match only when both strings do.
 */
package app.analytics2

class TrackerBannerPopUpDismissTapped(val text: String, val url: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackerBannerPopUpDismissTapped) return false

        if (text != other.text) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Hash follows the same two fields as equals, text first.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackerBannerPopUpDismissTapped(text=$text, url=$url)"
    }
}
