package events

import filters.SpoonacularFilter

/** A value picked in a recipe search filter sheet (the sheet's title and the value). */
data class FilterEvent(val group: String, val value: String) : SpoonacularFilter {
    override val name: String? get() = "Spoonacular Filter Picked"
    override val properties: Map<String, Any?>? get() = mapOf("group" to group, "value" to value)
}
