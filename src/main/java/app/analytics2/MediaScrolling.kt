/*
 * Analytics event for scrolling media, holding source and type strings and compared by both.
 */
package app.analytics2

class MediaScrolling(val source: String, val type: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaScrolling) return false

        if (source != other.source) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // Source is weighted by 31 before adding type, so field order affects the hash.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaScrolling(source=$source, type=$type)"
    }
}
