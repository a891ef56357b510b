/*
 * Analytics event holding one tab name; equality and hash depend only on that string.
 */
package app.analytics2

class GroupTabSelected(val tabName: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupTabSelected) return false

        if (tabName != other.tabName) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the string's hash directly, consistent with equals.
        return tabName.hashCode()
    }

    override fun toString(): String {
        return "GroupTabSelected(tabName=$tabName)"
    }
}
