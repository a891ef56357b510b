/*
 * Analytics event for a cancel tap in the tracker banner pop-up, with the text and url compared by
 * value.
 */
package app.analytics2

class TrackerBannerPopUpCancelTapped(val text: String, val url: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackerBannerPopUpCancelTapped) return false

        if (text != other.text) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Mixes text and url in that order, in step with equals.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackerBannerPopUpCancelTapped(text=$text, url=$url)"
    }
}
