/*
 * Holds the state of a recipe search screen: the query text, the active filter category, one list
 * of selectable FilterItem values per category, and the results exposed as a SearchUiEvent. Two
 * helpers launched in init receive this view model and run until viewModelScope is cancelled. UI
 * commands write into these flows, and each filter change cancels the running search through
 * restartSearch and starts another. selectTab asks for the next page once the index nears the end
 * of recipeList. setLoading republishes recipeList, and buildFilterParams and
 * getSelectedFilterPairs turn the selected filters into server parameters or analytics pairs.
 */
package com.quabetro.spoonacular.search

import app.analytics2.EventBus2
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.LossPlan
import filters.SelectedFiltersEvent
import filters.SpoonacularFilterCleared
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import recipemodel.RecipeUiModel
import spoonacular.SpoonacularRepository
import user.UserProvider

@OptIn(ExperimentalCoroutinesApi::class)
class SearchProdViewModel(
    internal val spoonacularRepository: SpoonacularRepository,
    internal val userProvider: UserProvider,
) : SearchViewModel() {

    /**
     * Starts empty, and setQuery treats an empty query as a request for history rather than a
     * search; getLoadingState hands out the read-only view.
     */
    internal val _query = MutableStateFlow("")
    private val query: StateFlow<String> = _query
    /**
     * Results gathered so far: selectTab compares the requested index with its size, and
     * setLoading maps it into UI models.
     */
    internal var recipeList: ArrayList<SpoonacularRecipe> = arrayListOf()
    /**
     * Starts as EmptyNoHistory until setLoading replaces it with Recipes; getFilters returns the
     * read-only view.
     */
    internal val _recipes = MutableStateFlow<SearchUiEvent>(EmptyNoHistory())
    private val recipes: StateFlow<SearchUiEvent> = _recipes
    /**
     * The categories whose selections count: selectTab, getSelectedFilterPairs and
     * buildFilterParams read it, and getErrorState exposes it.
     */
    internal val _filters = MutableStateFlow<List<FilterOption>>(emptyList())
    private val filters: StateFlow<List<FilterOption>> = _filters
    /**
     * A MutableSharedFlow built with defaults has no replay, so a collector does not see values
     * emitted before it subscribed.
     */
    internal val events = MutableSharedFlow<Any>()
    /**
     * Picks which of the four lists getSearchResults shows and which one updateFilters and
     * clearSearch write.
     */
    private val activeFilter = MutableStateFlow(FilterOption.DISHES)
    /**
     * Each category starts with one unselected FilterItem per subFilter entry, and clearSearch
     * rebuilds the same default.
     */
    internal val dish = MutableStateFlow(FilterOption.DISHES.subFilter.map { FilterItem(it.title, false) })
    internal val allergy = MutableStateFlow(FilterOption.ALLERGY.subFilter.map { FilterItem(it.title, false) })
    internal val cuisine = MutableStateFlow(FilterOption.CUISINE.subFilter.map { FilterItem(it.title, false) })
    internal val diet = MutableStateFlow(FilterOption.DIETARY.subFilter.map { FilterItem(it.title, false) })
    /**
     * Mirrors the last setLoading call; selectTab reads it so a page load does not start while one
     * is marked as running.
     */
    private var loading = false
    /**
     * Tracks only jobs started by restartSearch; launches from selectTab, searchRecipes and the
     * history methods are not kept.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            SearchQueryDebounce(this@SearchProdViewModel).run()
        }
        viewModelScope.launch {
            ActiveFilterCollector(this@SearchProdViewModel).collect()
        }
    }

    // assigned after the collectors above have been launched
    internal var page = 1
    internal var hasMorePages = true

    override fun getSearchType(): FilterOption {
        return activeFilter.value
    }

    /**
     * Every call makes a new stateIn flow: flatMapLatest follows the list of the current category
     * and drops the old one when activeFilter changes, and emptyList shows until the first value
     * arrives.
     */
    override fun getSearchResults(): StateFlow<List<FilterItem>> {
        return activeFilter
            .flatMapLatest { filter ->
                when (filter) {
                    FilterOption.DISHES -> dish
                    FilterOption.ALLERGY -> allergy
                    FilterOption.CUISINE -> cuisine
                    FilterOption.DIETARY -> diet
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    /**
     * Example: with 20 recipes, index 15 returns because 15 < 16, while index 16 goes on. A
     * non-empty query or at least one category in _filters is also needed.
     */
    override fun selectTab(index: Int) {
        if (loading) return
        if (!hasMorePages) return
        if (index < recipeList.size - 4) return
        val query = _query.value
        if (query.isEmpty() && _filters.value.isEmpty()) return
        viewModelScope.launch {
            loadSearchPage(query)
        }
    }

    override fun getLoadingState(): StateFlow<String> {
        return query
    }

    override fun getErrorState(): StateFlow<List<FilterOption>> {
        return filters
    }

    override fun getFilters(): StateFlow<SearchUiEvent> {
        return this.recipes
    }

    /**
     * The cleared event is dispatched first. Only the active category is reset, so the other
     * categories keep their selections.
     */
    override fun clearSearch() {
        EventBus2.dispatch(SpoonacularFilterCleared.INSTANCE)
        when (activeFilter.value) {
            FilterOption.DISHES -> dish.value = FilterOption.DISHES.subFilter.map { FilterItem(it.title, false) }
            FilterOption.ALLERGY -> allergy.value = FilterOption.ALLERGY.subFilter.map { FilterItem(it.title, false) }
            FilterOption.CUISINE -> cuisine.value = FilterOption.CUISINE.subFilter.map { FilterItem(it.title, false) }
            FilterOption.DIETARY -> diet.value = FilterOption.DIETARY.subFilter.map { FilterItem(it.title, false) }
        }
        restartSearch()
    }

    /**
     * newSelection replaces the active category's list as given. The selected-filter event is
     * dispatched after the new search is launched and is built from the updated lists.
     */
    override fun updateFilters(newSelection: List<FilterItem>) {
        when (activeFilter.value) {
            FilterOption.DISHES -> dish.value = newSelection
            FilterOption.ALLERGY -> allergy.value = newSelection
            FilterOption.CUISINE -> cuisine.value = newSelection
            FilterOption.DIETARY -> diet.value = newSelection
        }
        restartSearch()

        EventBus2.dispatch(SelectedFiltersEvent(getSelectedFilterPairs()))
    }

    override fun selectRecipe(recipe: SpoonacularRecipe) {
        // If there is no user, or the user has no id, nothing is launched and nothing is reported.
        val user = userProvider.currentUser() ?: return
        val userId = user.id ?: return

        viewModelScope.launch {
            SaveRecipeHistoryJob(this@SearchProdViewModel, recipe, userId).execute()
        }

    }

    override fun addToHistory(title: String) {
        val user = userProvider.currentUser() ?: return
        val userId = user.id ?: return
        viewModelScope.launch {
            SavePlainSearchHistoryJob(this@SearchProdViewModel, userId, title).execute()
        }
    }

    override fun setSearchType(filter: FilterOption) {
        activeFilter.value = filter
    }

    /**
     * An empty query clears _query and loads history instead of searching.
     */
    override fun setQuery(query: String) {
        // An empty query goes to the history load with null items. Any other query goes through
        // search.
        if (query.isEmpty()) {
            _query.value = query
            searchRecipes(null)
        } else {
            search(query)
        }
    }

    /**
     * Writes only _query. StateFlow skips equal values, so setting the same text again sends
     * nothing to collectors.
     */
    override fun search(query: String) {
        _query.value = query
    }

    /** Auxiliary Methods */

    fun usesDecimals() = userProvider.currentUser()?.isUseDecimals == true
    /**
     * Falls back to CONQUER_CRAVINGS when there is no user or no loss plan.
     */
    fun getUserLossPlan() = userProvider.currentUser()?.lossPlan ?: LossPlan.CONQUER_CRAVINGS

    /**
     * Walks _filters in order and adds at most one pair per entry. Example: with _filters =
     * [ALLERGY, DISHES] and no dish selected, the result holds only the ALLERGY pair.
     */
    fun getSelectedFilterPairs(): ArrayList<Pair<FilterOption, Any>> =
        arrayListOf<Pair<FilterOption, Any>>()
            .apply filters@{
                _filters.value.forEach {
                    val pair = when (it) {
                        FilterOption.DISHES -> dish.selectedPair(it) { title -> DishType.findByTitle(title) }
                        FilterOption.ALLERGY -> allergy.selectedPair(it) { title -> AllergyType.findByTitle(title) }
                        FilterOption.CUISINE -> cuisine.selectedPair(it) { title -> CuisineType.findByTitle(title) }
                        FilterOption.DIETARY -> diet.selectedPair(it) { title -> DietaryType.findByTitle(title) }
                    }
                    if (pair != null) {
                        this@filters.add(pair)
                    }
                }
            }

    private fun StateFlow<List<FilterItem>>.selectedPair(
        filter: FilterOption,
        lookup: (String) -> Any?,
    ): Pair<FilterOption, Any>? {
        // Only the first selected item counts. If its title matches no type, the category is
        // skipped even when a later selected item would match.
        val selected = this.value.firstOrNull { it.isSelected } ?: return null
        val value = lookup(selected.title) ?: return null
        return filter to value
    }

    /**
     * Not stored in searchJob, so restartSearch does not cancel this load.
     */
    fun searchRecipes(items: List<SpoonacularRecipe>?) {
        viewModelScope.launch {
            searchHistoryLoadCoroutine(items)
        }
    }

    // cancels the running search and starts a new one
    fun restartSearch() {
        // The previous job is cancelled before the field is overwritten, so this field never loses
        // track of a search it started. Cancellation takes effect only at the old coroutine's
        // suspension points.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchRecipesCoroutine()
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading

        // Rebuilds every UI model on each call and reads the current user's loss plan and decimal
        // setting per recipe.
        val uiModels = recipeList.map {
            RecipeUiModel(it, getUserLossPlan(), usesDecimals())
        }
        _recipes.value = Recipes(uiModels, loading)
    }

    companion object {

        /**
         * Writes one "filter[serverKey]" entry per category in _filters, and LinkedHashMap keeps
         * their order. Unlike selectedPair, it skips selected items whose title matches no type
         * and takes the first one that matches. Example: if allergy items A and B are selected and
         * only B matches, the entry holds B's serverName. A category listed twice in _filters
         * writes the same key twice.
         */
        fun buildFilterParams(model: SearchProdViewModel): LinkedHashMap<String, String> =
            LinkedHashMap<String, String>().apply {
                model._filters.value.forEach { filter ->
                    when (filter) {
                        FilterOption.DISHES -> {
                            model.dish.value
                                .filter { it.isSelected }
                                .mapNotNull { DishType.findByTitle(it.title) }
                                .map { it.serverName }
                                .firstOrNull()
                                ?.let { value ->
                                    this["filter[${filter.serverKey}]"] = value
                                }
                        }

                        FilterOption.ALLERGY -> {
                            model.allergy.value
                                .filter { it.isSelected }
                                .mapNotNull { AllergyType.findByTitle(it.title) }
                                .map { it.serverName }
                                .firstOrNull()
                                ?.let { value ->
                                    this["filter[${filter.serverKey}]"] = value
                                }
                        }

                        FilterOption.CUISINE -> {
                            model.cuisine.value
                                .filter { it.isSelected }
                                .mapNotNull { CuisineType.findByTitle(it.title) }
                                .map { it.serverName }
                                .firstOrNull()
                                ?.let { value ->
                                    this["filter[${filter.serverKey}]"] = value
                                }
                        }

                        FilterOption.DIETARY -> {
                            model.diet.value
                                .filter { it.isSelected }
                                .mapNotNull { DietaryType.findByTitle(it.title) }
                                .map { it.serverName }
                                .firstOrNull()
                                ?.let { value ->
                                    this["filter[${filter.serverKey}]"] = value
                                }
                        }
                    }
                }
            }
    }
}
