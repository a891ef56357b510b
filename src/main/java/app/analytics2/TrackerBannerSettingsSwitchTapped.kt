/*
 * Analytics event for a tracker banner settings switch tap, carrying text, url and the isOn state;
 * all three decide equality and the hash.
 */
package app.analytics2

class TrackerBannerSettingsSwitchTapped(
    val text: String, val url: String, val isOn: Boolean
) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackerBannerSettingsSwitchTapped) return false

        if (text != other.text) return false
        if (url != other.url) return false
        if (isOn != other.isOn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + url.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the switch state always
        // shifts the hash.
        result = 31 * result + isOn.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackerBannerSettingsSwitchTapped(text=$text, url=$url, isOn=$isOn)"
    }
}
