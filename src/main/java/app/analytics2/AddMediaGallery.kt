/*
 * Analytics event holding a source and type string, compared by value so equal strings give equal
 * instances and hashes.
 */
package app.analytics2

class AddMediaGallery(val source: String, val type: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddMediaGallery) return false

        if (source != other.source) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // Order matters in the 31-multiplier mix, so swapping source and type usually changes the
        // hash.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddMediaGallery(source=$source, type=$type)"
    }
}
