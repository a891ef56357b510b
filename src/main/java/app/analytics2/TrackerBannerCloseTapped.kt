/*
 * Analytics event for tapping the tracker banner's close control, carrying its text and url;
 * equality and hash use both.
 */
package app.analytics2

class TrackerBannerCloseTapped(val text: String, val url: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackerBannerCloseTapped) return false

        if (text != other.text) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Text is scaled by 31 before url is added.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackerBannerCloseTapped(text=$text, url=$url)"
    }
}
