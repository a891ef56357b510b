/*
 * Analytics event recording a dialog tap with its text and url, equal to another instance only
 * when both strings match.
 */
package app.analytics2

class FreshLossPlanDialogTapped(val text: String, val url: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreshLossPlanDialogTapped) return false

        if (text != other.text) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Combines text then url with the 31 multiplier, matching the fields equals compares.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuabetroFreshLossPlanDialogTapped(text=$text, url=$url)"
    }
}
