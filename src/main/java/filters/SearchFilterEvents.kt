package filters

/** The recipe search's picked filters (each tab with its value), sent when a sheet applies them. */
data class SelectedFiltersEvent(val filters: List<Pair<*, *>>) : SpoonacularFilter {
    override val name: String? get() = "Spoonacular Filters Selected"
    override val properties: Map<String, Any?>? get() = filters.associate { it.first.toString() to it.second.toString() }
}

/** A recipe search page requested: its number, the query and the picked filters. */
data class SearchAnalyticsEvent(val page: Int, val query: String, val selectedFilters: List<Pair<*, *>>) : SpoonacularFilter {
    override val name: String? get() = "Spoonacular Search"
    override val properties: Map<String, Any?>? get() = mapOf("page" to page, "query" to query, "filters" to selectedFilters.size)
}

/** A recipe picked among the search's results (its name and id). */
data class CommunityHost(val recipeName: String, val recipeId: String?) : SpoonacularFilter {
    override val name: String? get() = "Spoonacular Recipe Picked"
    override val properties: Map<String, Any?>? get() = mapOf("recipe" to recipeName, "id" to recipeId)
}

/** A suggested search term tapped. */
data class ActiveMealPlanCreator(val term: String) : SpoonacularFilter {
    override val name: String? get() = "Spoonacular Suggestion Tapped"
    override val properties: Map<String, Any?>? get() = mapOf("term" to term)
}

/** A search-history term tapped. */
data class FragmentCompanion3(val term: String) : SpoonacularFilter {
    override val name: String? get() = "Spoonacular History Tapped"
    override val properties: Map<String, Any?>? get() = mapOf("term" to term)
}
