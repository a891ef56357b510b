/*
 * Analytics event for reporting a post, holding the post id, poster id and source; instances are
 * equal only when all three match.
 */
package app.analytics2

class ReportAbuse(val postId: String, val posterId: String, val source: String) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportAbuse) return false

        if (postId != other.postId) return false
        if (posterId != other.posterId) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = postId.hashCode()
        result = 31 * result + posterId.hashCode()
        // Each field is folded in with the 31 multiplier in declaration order.
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportAbuse(postId=$postId, posterId=$posterId, source=$source)"
    }
}
