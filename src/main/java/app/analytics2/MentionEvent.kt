package app.analytics2

/**
 * Logged when a shared post or a comment mentions other users.
 */
object MentionEvent : AnalyticsBundle {
    override val name: String = "Mention"
    override val properties: Map<String, Any?>? = null
}
