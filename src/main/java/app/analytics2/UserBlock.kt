/*
 * Analytics event for blocking a user, holding the source string that alone decides equality and
 * the hash.
 */
package app.analytics2

class UserBlock(val source: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBlock) return false

        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "UserBlock(source=$source)"
    }
}
