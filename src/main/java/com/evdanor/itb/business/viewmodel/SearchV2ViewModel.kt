/*
 * Holds the state behind a food and recipe search screen. Text typed into searchQuery becomes
 * searchResults after it is debounced, deduplicated and trimmed, and three collectors started in
 * init run, for each query, the brand and restaurant search, the recipe search and the food
 * search. Each collector drops its unfinished fetch when a newer query arrives. The fetched lists
 * land in private state flows that recipesFlow combines into one SearchResult, with foods and
 * recipes grouped under letter headers. Selection and edit-mode state drive isAllSelected,
 * unselectLabel and deleteItems, and initialize must run first to set the date, meal type, plan
 * data and starting tab.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.ActivityTab as FoodSearchType
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.ui.search.FilterBrandType
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.evdanor.itb.common.entities.BrandSummary
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.RecipeIngredientType
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.AndroidToaster as ResourceFetcher
import com.evdanor.itb.common.utils.SchedulerProvider
import com.evdanor.itb.common.utils.SearchSource
import app.util4.AppUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.awaitFirstOrDefault
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.rx2.await
import searchmodel.FoodItem
import searchmodel.RecipeItem
import searchmodel.SearchItem
import searchmodel.SearchTab
import searchmodel.SubHeaderItem
import spoonacular.SpoonacularRepository
import com.evdanor.itb.business.repository.UserRepository
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean

class SearchV2ViewModel(
    val userRepository: UserRepository,
    val foodRepository: FoodRepository,
    val spoonacularRepository: SpoonacularRepository,
    val mealPlanRepository: MealPlanRepository,
    val preferenceUtil: AppPreferences,
    val resourceFetcher: ResourceFetcher
) : ViewModel() {
    /**
     * Only performSearch sets this, so cancelling it stops the last rerun but not the searches
     * started by the query collectors.
     */
    var searchJob: Job? = null
    /**
     * Mirrors isEditMode: toggleEditMode flips both together, and cancelDelete resets both to
     * false.
     */
    internal var isSelectionMode = false
    /**
     * Set as a side effect inside nutritionSummary's flatMapLatest, so it is null whenever
     * isSearching is true; hasNutritionSummary reads it.
     */
    private var nutritionData: MealPlanData? = null
    /**
     * A null value reads as SearchTab.RESULTS through getCurrentTab.
     */
    var resultsTab: SearchTab? = null

    val searchTrigger = MutableSharedFlow<String>()

    var lastUpdated: LocalDateTime = LocalDateTime.now()

    var mealType: DiaryEntryType = DiaryEntryType.BREAKFAST

    /**
     * The last trimmed query seen by searchResults; reloadRecentSearches and performSearch run the
     * food search again with it rather than with the raw text.
     */
    var searchKey: String = ""

    var isFirstLoad = true

    /**
     * A replay of one keeps the value emitted by initialize for collectors that start later, such
     * as nutritionSummary.
     */
    val mealPlanData = MutableSharedFlow<MealPlanData?>(1)
    private val foodsFlow = MutableStateFlow(false)
    val selectedFoods: MutableStateFlow<List<Food>> = MutableStateFlow(listOf())
    val selectedRecipes: MutableStateFlow<List<Recipe>> = MutableStateFlow(listOf())
    val isSearching = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val brandsFlow = MutableStateFlow(false)

    /**
     * Gets the current user once, then follows observeUser for later changes. Work is subscribed
     * on the io scheduler and observed on the ui scheduler. Until the first emission, collectors
     * see an empty User(), and nothing is subscribed before the first collector arrives.
     */
    val userState = userRepository.currentUser
        .flatMapObservable { userRepository.observeUser() }
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, User())
    var lastQuery = ""
    val searchQuery = MutableStateFlow("")

    /**
     * This is a cold flow, so each of the three collectors in init runs its own debounce and
     * onEach. A value passes only after 300 ms with no newer text. distinctUntilChanged compares
     * the untrimmed text, so "egg" followed by "egg " passes twice and both become "egg".
     */
    val searchResults = searchQuery
        .debounce(300)
        .distinctUntilChanged()
        .map { it.trim() }
        .onEach { query ->
            searchKey = query
            // A blank or whitespace-only query counts as not searching, which brings back the
            // nutrition summary and clears the first header's flag.
            isSearching.value = query.isNotEmpty()
        }

    val isEmptyResult = MutableStateFlow(false)
    val isLoadingBrands = MutableStateFlow(false)
    val isFetchingRecipes = AtomicBoolean(false)
    val isFetchingFoods = AtomicBoolean(false)

    /**
     * Recent food matches. They feed the results tab, isAllSelected, unselectLabel and moveItem.
     */
    internal val foods = MutableStateFlow<List<Food>>(listOf())
    private val searchedFoods = MutableStateFlow<List<Food>>(listOf())
    private val planFoods = MutableStateFlow<List<Food>>(listOf())
    private val favoriteFoods = MutableStateFlow<List<Food>>(listOf())
    private val mineFoods = MutableStateFlow<List<Food>>(listOf())
    private val restaurants = MutableStateFlow<List<Restaurant>>(listOf())

    private val recipes = MutableStateFlow<List<Recipe>>(listOf())

    private val recipeResults = MutableStateFlow<List<Recipe>>(listOf())

    private val brandSummary = MutableStateFlow(BrandSummary())

    val filterType = MutableStateFlow(FilterBrandType.ALL)

    val searchType = filterType

    /**
     * Empty foods give false, not a vacuous true. Selected foods that are missing from the current
     * results do not count against the check.
     */
    val isAllSelected = combine(selectedFoods, foods) { selected, all ->
        all.isNotEmpty() && selected.containsAll(all)
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Counts only the selected foods that are still in the current results. With 0 the label is
     * empty, and it starts out as the unselect text.
     */
    val unselectLabel = combine(selectedFoods, foods) { selected, all ->
        selected.count { it in all }
    }.map { count ->
        if (count > 0) resourceFetcher.getString(R.string.unselect) else ""
    }.stateIn(viewModelScope, SharingStarted.Lazily, resourceFetcher.getString(R.string.unselect))

    /**
     * This context is separate from viewModelScope. The SupervisorJob keeps one failing child from
     * cancelling the others, and the handler logs anything left uncaught.
     */
    private val coroutineContext = Dispatchers.Main.immediate + SupervisorJob() +
        CoroutineExceptionHandler { _, throwable -> di.Logger.e(throwable) }

    init {
        // The observer runs in this separate scope, so it ends only when onCleared cancels this
        // context's children.
        CoroutineScope(coroutineContext).launch { SearchV2ViewModelObserver(this@SearchV2ViewModel).run() }
    }

    /**
     * While a search is active, null is passed down in place of the plan data. The data is stored
     * in nutritionData, and a new NutritionSummary() is emitted for each value.
     */
    val nutritionSummary = combine(mealPlanData, isSearching) { data, searching ->
        if (searching) null else data
    }.flatMapLatest { data ->
        nutritionData = data
        flowOf(NutritionSummary())
    }.stateIn(viewModelScope, SharingStarted.Lazily, NutritionSummary())

    /**
     * Recomputes whenever either source emits, and reads nutritionData as nutritionSummary's
     * upstream last stored it.
     */
    val hasNutritionSummary = combine(mealPlanData, nutritionSummary) { data, _ ->
        data != null && nutritionData != null
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    init {
        viewModelScope.launch {
            // Brands and restaurants run one after the other for a query. A newer query cancels
            // whichever of the two is still running.
            searchResults.collectLatest { query ->
                searchBrands(query)
                searchRestaurants(query)
            }
        }

        viewModelScope.launch {
            // Recipes have their own collector, so they load alongside foods and a slow recipe
            // fetch does not hold up the food lists.
            searchResults.collectLatest { query -> searchRecipes(query) }
        }

        viewModelScope.launch {
            searchResults.collectLatest { query -> loadSearchResults(query) }
        }
    }

    /**
     * Builds a flat list of SubHeaderItem rows, each followed by its items, with recipes placed
     * before foods inside each letter. Every FoodItem starts unselected. For example, the foods
     * "apple" and "banana" with the recipe "Apple pie" give A, Apple pie, apple, B, banana.
     */
    internal fun combineFoodsAndRecipes(
        foods: List<Food>,
        recipes: List<Recipe>
    ): ArrayList<Any> {
        val foodItems: List<SearchItem> = foods.map { FoodItem(food = it, isSelected = false) }
        val recipeItems: List<SearchItem> = recipes.map { RecipeItem(recipe = it) }

        // The range check compares strings, so a name starting with "É", "1" or nothing at all
        // falls under "#".
        val groupedItems = (recipeItems + foodItems)
            .groupBy { item ->
                (item.name?.firstOrNull()?.toString()?.uppercase() ?: "").let {
                    // Items whose name does not start with a letter are grouped under '#'
                    if (it in "A".."Z") it else "#"
                }
            }

        val resultList = ArrayList<Any>()
        // In a string sort "#" comes before "A", so the "#" group, when present, is first.
        val keys = groupedItems.keys.sorted()
        keys.forEach { char ->
            resultList.add(SubHeaderItem(char, if (char == keys.first()) isSearching.value else null))
            resultList.addAll(groupedItems[char] ?: listOf())
        }

        return resultList
    }

    /**
     * Uses the access token as the user id. An empty result keeps the previous brand summary. Only
     * ApiException is caught here.
     */
    suspend fun searchBrands(query: String) {
        try {
            val userId = preferenceUtil.accessToken
            foodRepository.searchBrandSummary(userId, query)
                .awaitFirstOrNull()?.let {
                    brandSummary.value = it
                }
        } catch (e: ApiException) {
            di.Logger.d(e, "Error while searching for brands")
        }
    }

    /**
     * The calls run in sequence, and each list is assigned as soon as its call returns. A failure
     * partway through therefore leaves the earlier lists updated and the later ones holding the
     * previous query's data.
     */
    suspend fun loadSearchResults(query: String) {
        try {
            val userId = preferenceUtil.accessToken
            val lossPlan = getCurrentUser()?.lossPlan ?: MealPlan.CALORIE_COMMAND

            foods.value = foodRepository.searchFoodResults(query, userId).awaitFirstOrDefault(listOf())
            searchedFoods.value = foodRepository.requestManager.api.searchFood(query)
            // Users whose plan has isCaloriesAble get no zero-Bites list. For everyone else, an
            // empty query lists every zero-Bites food and any other query searches them.
            planFoods.value = if (getCurrentUser()?.lossPlan?.isCaloriesAble == true) {
                listOf()
            } else {
                if (query.isEmpty()) {
                    foodRepository.requestManager.api.getZeroBiteFoods()
                } else {
                    foodRepository.requestManager.api.searchZeroBiteFood(query, true)
                }
            }

            favoriteFoods.value =
                foodRepository.searchFoods(query, userId, FoodSearchType.FAVORITE)
                    .awaitFirstOrDefault(listOf())

            mineFoods.value =
                foodRepository.searchFoods(query, userId, FoodSearchType.MINE)
                    .awaitFirstOrDefault(listOf())
        } catch (e: Exception) {
            di.Logger.e(e)

            // Cancellation is logged too, then rethrown so collectLatest can move on to the newer
            // query.
            if (e is CancellationException) throw e
        }
    }

    /**
     * Without recipe access it returns at once, leaving recipes and recipeResults as they were.
     * Otherwise recent recipes are expanded into recipes, and favourite recipes go to
     * recipeResults.
     */
    suspend fun searchRecipes(query: String) {
        val user = getCurrentUser()

        if (!AppUtils.hasFeatureAccess(user, SearchSource.RECIPES)) return

        val userId = preferenceUtil.accessToken

        try {
            val recentRecipes =
                foodRepository.searchRecipeRecentlyAdded(query, userId)
                    .awaitFirstOrDefault(listOf())
            loadSpoonacularRecipes(recentRecipes)

            recipeResults.value =
                foodRepository.searchRecipeRecentFavorite(query, preferenceUtil.accessToken)
                    .awaitFirstOrDefault(listOf())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            di.Logger.e(e)
        }
    }

    /**
     * Fetches every restaurant in the "restaurant" category, then keeps up to 4 whose names
     * contain the query in any case. For example, "piz" keeps "Pizza Hut" but not "Subway".
     */
    suspend fun searchRestaurants(query: String) {
        if (query.isEmpty()) {
            restaurants.value = listOf()

            return
        }

        restaurants.value = foodRepository.getRestaurants(userId = preferenceUtil.accessToken, category = "restaurant").awaitFirstOrDefault(listOf()).filter { it.name.contains(query, true) }.take(4)
    }

    fun clearSelections() {
        selectedFoods.value = listOf()
        selectedRecipes.value = listOf()
    }

    fun getCurrentUser(): User? {
        return userRepository.user
    }

    fun getSearchQuery(): String = searchQuery.value

    fun getCurrentTab(): SearchTab {
        return resultsTab ?: SearchTab.RESULTS
    }

    fun reloadRecentSearches() {
        viewModelScope.launch {
            loadSearchResults(searchKey)
        }
    }

    /**
     * Membership uses equality, and removal drops the first equal element. Each change assigns a
     * new list, so the state flow emits.
     */
    fun toggleItemSelection(item: SearchItem) {
        if (item is FoodItem) {
            val food = item.food
            if (food in selectedFoods.value) {
                selectedFoods.value -= food
            } else {
                selectedFoods.value += food
            }
        } else if (item is RecipeItem) {
            val recipe = item.recipe
            if (recipe in selectedRecipes.value) {
                selectedRecipes.value -= recipe
            } else {
                selectedRecipes.value += recipe
            }
        }
    }

    fun setFilterType(type: FilterBrandType) {
        this.filterType.value = type
    }

    fun setSearchQuery(value: String) {
        searchQuery.value = value
    }

    /**
     * Only recipes with at least one Spoonacular ingredient are expanded. A recipe whose expansion
     * fails stays in its original form while the others are still replaced.
     */
    suspend fun loadSpoonacularRecipes(recipes: List<Recipe>) {
        val managedRecipes = recipes.toMutableList()

        val indices = managedRecipes
            .filter { recipe -> recipe.ingredients?.any { it is RecipeIngredientType.Spoonacular } == true }
            .map { recipe -> recipes.indexOf(recipe) }

        if (indices.isEmpty()) {
            this.recipes.value = managedRecipes
            return
        }

        indices.forEach { index ->
            val recipe = managedRecipes[index]
            try {
                managedRecipes[index] = expandRecipeIngredients(recipe)
            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex
                ex.printStackTrace()
                di.Logger.e(ex)
            }
        }

        this.recipes.value = managedRecipes
    }

    /**
     * Works recursively. Each Spoonacular ingredient becomes the fully fetched recipe, and nested
     * recipes are expanded in turn. A fetch failure propagates to the caller. A recipe with no
     * Spoonacular or nested ingredients comes back as a copy with its ingredients unchanged.
     */
    suspend fun expandRecipeIngredients(recipe: Recipe): Recipe {
        val ingredients = (recipe.ingredients ?: listOf()).toMutableList()
        val expandedRecipe = recipe.copy()

        for (i in ingredients.indices) {
            when (val ingredient = ingredients[i]) {
                is RecipeIngredientType.Spoonacular -> {
                    val fullRecipe: SpoonacularRecipe = spoonacularRepository.fetchRecipe(
                        ingredient.recipe.id,
                        includeFood = true
                    )
                    // Keeps the amount the parent recipe uses on the fetched recipe.
                    fullRecipe.amount = ingredient.recipe.amount
                    ingredients[i] = RecipeIngredientType.Spoonacular(fullRecipe)
                    expandedRecipe.ingredients = ingredients
                }
                is RecipeIngredientType.Recipe -> {
                    val childRecipe = ingredient.recipe
                    ingredients[i] = RecipeIngredientType.Recipe(expandRecipeIngredients(childRecipe))
                    expandedRecipe.ingredients = ingredients
                }
                // Food ingredients need no expansion
                is RecipeIngredientType.Food -> Unit
            }
        }

        return expandedRecipe
    }

    /**
     * Each tab's rows: recents then online results, zero-Bites foods, favourite foods and recipes,
     * my foods, recipes (each list grouped by letter) and the brand summary.
     */
    val recipesFlow: StateFlow<SearchResult> =
        combine(foods, searchedFoods, planFoods, favoriteFoods, mineFoods) { recent, online, zero, favorite, mine ->
            SearchResult(
                results = recent.map { FoodItem(it, isRecent = true) } + online.map { FoodItem(it) },
                zeroBite = combineFoodsAndRecipes(zero, listOf()),
                favorites = combineFoodsAndRecipes(favorite, listOf()),
                mine = combineFoodsAndRecipes(mine, listOf())
            )
        }.combine(recipes) { result, recipeList -> result.copy(recipes = combineFoodsAndRecipes(listOf(), recipeList)) }
            .combine(recipeResults) { result, favoriteRecipes -> result.copy(favorites = combineFoodsAndRecipes(favoriteFoods.value, favoriteRecipes)) }
            .combine(brandSummary) { result, brands -> result.copy(brands = brands) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SearchResult())

    /**
     * A replay of one lets a collector that starts after selectSection still receive the chosen
     * tab.
     */
    val pageTrigger = MutableSharedFlow<SearchTab>(1)
    val isLoading = MutableStateFlow(false)
    val isEditMode = MutableStateFlow(false)
    /** Written from SearchClickHandler's calls (kinds 0 and 8); no screen in the build reads them. */
    val showFab = MutableStateFlow(true)
    val isToggled = MutableStateFlow(false)
    val reorderedItems = MutableStateFlow<List<SearchItem>>(listOf())
    val highlightedItems = MutableStateFlow<List<SearchItem>>(listOf())
    var source = ""
    var isMealPlanAddRemove = false
    var isOnboarding = false
    /**
     * An alias of lastUpdated, so it changes only when initialize runs.
     */
    val selectedDate: LocalDateTime get() = lastUpdated
    val searchText: String get() = searchQuery.value

    fun initialize(
        selectedDate: LocalDateTime,
        trackerType: DiaryEntryType,
        source: String,
        isMealPlanAddRemove: Boolean,
        mealPlanData: MealPlanData?,
        isOnboarding: Boolean,
        defaultSection: SearchTab
    ) {
        lastUpdated = selectedDate
        mealType = trackerType
        this.source = source
        this.isMealPlanAddRemove = isMealPlanAddRemove
        // tryEmit stores this in the single-slot replay, so nutritionSummary can pick it up even
        // before it is collected.
        this.mealPlanData.tryEmit(mealPlanData)
        this.isOnboarding = isOnboarding
        // This runs last, so the page trigger fires only after the date, meal type and plan data
        // are in place.
        selectSection(defaultSection)
    }

    fun selectSection(tab: SearchTab) {
        resultsTab = tab
        pageTrigger.tryEmit(tab)
    }

    /** The selected tab, which CallbackDispatcher 16 sets before the search reruns. */
    var searchSection: SearchTab
        get() = getCurrentTab()
        set(value) {
            // Unlike selectSection, this setter does not emit to pageTrigger.
            resultsTab = value
        }

    /** A tab picked in the tab row: the lists follow it. */
    suspend fun onSearchSectionChanged(tab: SearchTab) = selectSection(tab)

    /** Runs the typed text's search again, as a new query does. */
    fun performSearch() {
        // Only the previous rerun is cancelled, so two reruns never write the food lists at the
        // same time.
        searchJob?.cancel()
        searchJob = viewModelScope.launch { loadSearchResults(searchKey) }
    }

    fun toggleEditMode() {
        isSelectionMode = !isSelectionMode
        isEditMode.value = isSelectionMode
        // Leaving edit mode drops every selected food and recipe.
        if (!isSelectionMode) clearSelections()
    }

    /**
     * Moves the row at [from] of the shown tab to [to]: recent foods move among themselves (the list
     * the results open with, until the next search); other rows stay.
     */
    fun moveItem(from: Int, to: Int) {
        // Maps the row positions in the shown tab to indices in foods. The move happens only when
        // both rows are FoodItems found there. Removal happens before insertion, so moving 0 to 2
        // in [A, B, C] gives [B, C, A].
        val rows = recipesFlow.value.reorderableItems(getCurrentTab())
        val fromIndex = foods.value.indexOf((rows.getOrNull(from) as? FoodItem)?.food)
        val toIndex = foods.value.indexOf((rows.getOrNull(to) as? FoodItem)?.food)
        if (fromIndex >= 0 && toIndex >= 0) {
            foods.value = foods.value.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
        }
    }

    /**
     * Deleted foods go to the trash (the lists leave out trashed foods) and are synced later.
     */
    fun deleteItems(foods: List<Food>, recipes: List<Recipe>) {
        // Changes the passed objects in place before saving them. The recipe save is awaited, and
        // then selection is cleared and the food lists are reloaded so that trashed foods drop
        // out.
        viewModelScope.launch {
            foods.forEach {
                it.sourceType = com.evdanor.itb.common.db.enums.FoodSource.TRASH
                it.isSynced = false
            }
            foodRepository.saveFoods(foods)
            recipes.forEach { it.isDeleted = true; it.isSynced = false }
            foodRepository.saveRecipes(recipes).await()
            cancelDelete()
            reloadRecentSearches()
        }
    }

    fun cancelDelete() {
        clearSelections()
        isSelectionMode = false
        isEditMode.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Cancel coroutines started in this view model's own context
        coroutineContext.cancelChildren()
    }
}
