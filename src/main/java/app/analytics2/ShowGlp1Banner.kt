package app.analytics2

/**
 * Whether the user keeps the tracker's GLP-1 banner on (the preferences' switch), set as a user attribute.
 */
data class ShowGlp1Banner(val show: Boolean) : AttributeEvent {
    override val properties: Map<String, Any?>
        get() = mapOf("Show GLP1 Banner" to show)
}
