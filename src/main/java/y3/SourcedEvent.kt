package y3

import app.analytics2.AnalyticsBundle

/** An event named [name], from the screen [source], with its [params]. */
class SourcedEvent(override val name: String, source: String, params: Map<String, String>) : AnalyticsBundle {
    override val properties: Map<String, Any?> = params + ("Source" to source)
}
