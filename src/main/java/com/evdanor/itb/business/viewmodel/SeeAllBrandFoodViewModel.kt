/*
 * Drives a screen listing one brand's or restaurant's foods, filtered by search text, a bites
 * range and categories, and grouped by category. Setting brandFoodType through
 * getFoodByBrandRestaurantType starts two paths. foodTypeState fetches the brand's categories.
 * displayedFoods refetches the foods and runs loadFoods' filter, which writes the shared foods
 * field that the combine then reads back. uiState joins these results with the filters and picks
 * into one SeeAllBrandFoodUiState, and because it starts eagerly it also starts the lazy flows it
 * reads. Picks are toggled in selectedFoods and handed to job classes, one-off events go out
 * through uiEvent, and failures go out through errorMessages.
 */
package com.evdanor.itb.business.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.search.BrandFoodType
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AppPreferences
import java.time.LocalDateTime
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull
import com.evdanor.itb.business.repository.UserRepository
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.ui.search.FdcChipViewState
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodEvent
import com.evdanor.itb.common.db.enums.LossPlan
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.java.KoinJavaComponent

class SeeAllBrandFoodViewModel(
    userRepo: UserRepository,
    val foodRepository: FoodRepository,
    val preferenceUtil: AppPreferences,
    val mealPlanRepository: MealPlanRepository
) : ViewModel() {
    /**
     * With no replay, a message emitted while nothing collects is lost; while a collector is
     * active, emit suspends loadFoods until the message is delivered.
     */
    internal val errorMessages = MutableSharedFlow<String>(replay = 0)
    var isFromMealPlan = false
    var mealPlanData: MealPlanData? = null
    var mealType = DiaryEntryType.BREAKFAST
    var selectedDate: LocalDateTime = LocalDateTime.now()
    var searchQuery = ""
    val user = userRepo.user

    val brandFoodType = MutableStateFlow<BrandFoodType>(BrandFoodType.Snack)
    /**
     * Upper end for the bites range picker; it is replaced once per brand type by the largest
     * bites value among the fetched foods.
     */
    val maxBites = MutableStateFlow(100f)
    val loading = MutableStateFlow(false);
    val selectedFoods = MutableStateFlow<List<Food>>(emptyList())
    val showEmptyState = MutableStateFlow(false)
    val isPaging = MutableStateFlow(false)
    val actionRequested = MutableStateFlow(false)
    val editMode = MutableStateFlow(false)

    /**
     * Guards maxBites so it is worked out only on the first non-empty load after brandFoodType
     * changes, not on every filter change.
     */
    var bitesCalculated = false

    /**
     * mapLatest cancels a category request still running when the type changes again, so only the
     * latest type's categories land; a null response becomes an empty list.
     */
    private val foodTypeState = brandFoodType
        .mapLatest { type ->
            foodRepository.getBrandFoodCategories(
                preferenceUtil.accessToken,
                type.type,
                type.id
            ).awaitFirstOrNull().orEmpty()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            emptyList()
        )

    // Filter
    val selectedCategories = MutableStateFlow(linkedSetOf<Category>())
    val bitesRange = MutableStateFlow<BitesRange>(BitesRange.NoRange)
    private val searchText = MutableStateFlow("")
    val categories = selectedCategories

    /**
     * Typing waits for 300 ms of quiet; distinctUntilChanged compares the untrimmed text, and the
     * trim comes after it.
     */
    private val searchTextState = searchText
        .debounce(300)
        .distinctUntilChanged()
        .map { it.trim() }

    /**
     * Both collectors run for the view model's lifetime; the second copies each raw, undebounced
     * query into searchQuery at once.
     */
    init {
        viewModelScope.launch {
            brandFoodType.collect {
                bitesCalculated = false
            }
        }
        viewModelScope.launch {
            searchText.collect {
                searchQuery = it
            }
        }
    }

    val isUpdating = MutableStateFlow(false)

    internal var foods: List<BrandFood> = emptyList()

    /**
     * Any change to the type, the debounced text, the bites range or the categories reruns
     * loadFoods, which fetches the whole list again before filtering.
     */
    val displayedFoods = combine(
        brandFoodType,
        searchTextState,
        bitesRange,
        categories
    ) { _, text, bitesRange, categories ->
        loadFoods(text, bitesRange, categories)
        // loadFoods returns nothing, so the result is the foods field it just wrote; foods with no
        // category id are grouped under the empty string key.
        foods
    }.map { list ->
        list.groupBy { it.categoryId.orEmpty() }
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        emptyMap()
    )

    /**
     * Fetches by brandFoodType.value as read at call time; Snack and Beer use getBrandFoods,
     * Restaurant uses the summaries call.
     */
    suspend fun loadFoods(searchText: String, bitesRange: BitesRange, categories: Set<Category>) {
        loading.value = true
        try {
            // Collect Data
            val brandFoods = when (brandFoodType.value) {
                is BrandFoodType.Snack,
                is BrandFoodType.Beer -> {
                    foodRepository.getBrandFoods(
                        preferenceUtil.accessToken,
                        brandFoodType.value.type,
                        brandFoodType.value.id
                    ).awaitFirstOrNull()
                }

                is BrandFoodType.Restaurant -> {
                    foodRepository.getBrandFoodSummaries(
                        preferenceUtil.accessToken,
                        brandFoodType.value.type,
                        brandFoodType.value.id
                    ).awaitFirstOrNull()
                }
            }

            // A null response leaves foods as it was after the previous load.
            if (brandFoods != null) {
                if (!bitesCalculated && brandFoods.isNotEmpty()) {
                    // Worked over the unfiltered list: bites of 3, 7 and 12 give 12. Without a
                    // user or loss plan each food counts as 0, so the maximum is 0.
                    maxBites.value = brandFoods.maxOf {
                        user?.lossPlan?.let { plan -> it.currentBites(plan) }?.toFloat() ?: 0f
                    }
                    bitesCalculated = true
                }

                // Without a loss plan every food passes the bites range; the search text and
                // selected categories still apply.
                foods = brandFoods.filter {
                    var isMatchedTyped = true
                    var isMatchedCategory = true
                    val name = it.name
                    if (!TextUtils.isEmpty(searchText)) {
                        // Both sides keep only ASCII letters and digits before a lowercase
                        // contains check: "Mac & Cheese" becomes "maccheese" and the query
                        // "mac-ch" becomes "macch", which matches.
                        isMatchedTyped = !name.isNullOrEmpty() &&
                            name.replace("[^a-zA-Z0-9]".toRegex(), "")
                                .lowercase(Locale.getDefault())
                                .contains(
                                    searchText.replace("[^a-zA-Z0-9]".toRegex(), "")
                                        .lowercase(Locale.getDefault())
                                )
                    }
                    // Without a loss plan the bites range is not applied
                    val plan = user?.lossPlan
                    val isMatchedBites = plan == null || bitesRange.contains(it.currentBites(plan))
                    // Only the food's id is trimmed and lowercased; the selected ids are compared
                    // as they are, so " Salads " matches just a category whose id is "salads".
                    val categoryId = it.categoryId?.trim()?.lowercase(Locale.ROOT)
                    if (categories.isNotEmpty()) {
                        isMatchedCategory =
                            categoryId != null && categoryId in categories.map(Category::id)
                    }
                    isMatchedTyped && isMatchedBites && isMatchedCategory
                }
            }
        } catch (e: Exception) {
            // Rethrown so that the end of viewModelScope stops the load instead of being reported
            // as an error message.
            if (e is CancellationException) throw e

            // Any other failure clears the list before the message is emitted.
            foods = emptyList()
            errorMessages.emit((ErrorHandler.handleException(e) as ApiException).errorMessage.orEmpty())
        } finally {
            // Runs on success, failure and cancellation alike, so loading is reset in every case.
            loading.value = false
        }
    }

    /**
     * Membership and removal use Food equality; minus drops only the first equal entry and plus
     * appends, so picks keep the order they were made in.
     */
    fun toggleSelectedFood(food: Food) {
        if (food in selectedFoods.value) {
            selectedFoods.value = selectedFoods.value - food
        } else {
            selectedFoods.value = selectedFoods.value + food
        }
    }
    /**
     * One buffer slot lets the non-suspending tryEmit calls below hand over an event while a
     * collector is busy; when the slot is full, tryEmit returns false and the event is dropped.
     */
    private val events = MutableSharedFlow<SeeAllBrandFoodEvent>(extraBufferCapacity = 1)
    val uiEvent = events.asSharedFlow()

    /** The screen's state: the filters, the brand's categories and its foods by category, the plan and the picks. */
    val uiState = combine(displayedFoods, foodTypeState, selectedCategories, bitesRange, selectedFoods) { foods, types, picked, range, selected ->
        SeeAllBrandFoodUiState(
            range to picked, types, picked, range,
            foods.mapValues { (_, list) -> list.map { FdcChipViewState(it) } },
            user?.lossPlan ?: LossPlan.CALORIE_COMMAND,
            selected.map { FdcChipViewState(it) }
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SeeAllBrandFoodUiState())

    /** The list to show: the brand or restaurant, and the day, meal and plan its foods are logged to. */
    fun getFoodByBrandRestaurantType(
        brandFoodType: BrandFoodType,
        selectedDate: LocalDateTime,
        trackerType: DiaryEntryType,
        source: String,
        hasLoaded: Boolean,
        mealPlanData: MealPlanData?,
    ) {
        // The context fields are set first so they are already in place when the type change below
        // starts a reload; assigning a type equal to the current one emits nothing, so no reload
        // happens.
        this.selectedDate = selectedDate
        mealType = trackerType
        isFromMealPlan = hasLoaded
        this.mealPlanData = mealPlanData
        this.brandFoodType.value = brandFoodType
    }

    /**
     * Only the query is used and filters is ignored; the new text reaches loadFoods after the 300
     * ms debounce.
     */
    fun search(query: String, filters: Any?) {
        searchText.value = query
    }

    fun selectedFood(item: FdcChipViewState) = toggleSelectedFood(item.food)

    /**
     * A long press only emits the edit event; the pick itself changes through onEditClick.
     */
    fun onFoodLongClicked(item: FdcChipViewState) {
        events.tryEmit(SeeAllBrandFoodEvent.OnEditClick(item))
    }

    fun onEditClick(item: FdcChipViewState) = toggleSelectedFood(item.food)

    /** True while the bites chip asks for the range sheet (BitesFilterEmitter shows it and resets this). */
    val filterVisible = MutableStateFlow(false)

    /** The bites chip: opens the range sheet, whose Clear sets NoRange and Save the picked range. */
    fun onBitesFilterClicked() {
        filterVisible.value = true
    }

    /** Logs the picked foods to the meal and day of the screen. */
    fun onSelectFoodAction(foods: List<FdcChipViewState>) {
        // Without a user the call does nothing.
        val user = user ?: return
        // Resolved from Koin on each call rather than passed in through the constructor.
        val analytics = KoinJavaComponent.get<AnalyticsDispatcher>(AnalyticsDispatcher::class.java)
        viewModelScope.launch {
            with(AddSelectedFoodsJob(foods.map { it.food }, this@SeeAllBrandFoodViewModel, user, analytics)) { invoke() }
        }
    }

    /** The picked foods into the meal plan's day and meal that the screen was opened for. */
    fun addFoodsToMealPlan(foods: List<Food>, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // Without meal plan data, onError gets the message at once and nothing is launched.
        val data = mealPlanData ?: return onError("No meal plan was set")
        viewModelScope.launch {
            AddFoodsToMealPlan(foods, this@SeeAllBrandFoodViewModel, onSuccess, onError, data.mealPlanId, data.day, data.meal).run()
        }
    }

    /** Logs the picked foods to the screen's day and meal, as onSelectFoodAction does. */
    fun trackFoods(foods: List<Food>, analytics: AnalyticsDispatcher) {
        val user = user ?: return
        viewModelScope.launch {
            with(AddSelectedFoodsJob(foods, this@SeeAllBrandFoodViewModel, user, analytics)) { invoke() }
        }
    }

    /** The multi-select add: the picked foods become favourites. */
    fun addSelectedFoods(foods: List<Food>, analytics: AnalyticsDispatcher) {
        val user = user ?: return
        // Calls the four-argument addSelectedFoods with a true flag, which is a different function
        // from this two-argument one.
        viewModelScope.launch { addSelectedFoods(foods, true, user, analytics) }
    }

    fun onRouteDiscardRecipeDialog() {
        // Sent with tryEmit, so it is dropped if the one-slot buffer is full.
        events.tryEmit(SeeAllBrandFoodEvent.OnEdited)
    }

    fun switchMode() {
        // Only the picks are cleared; editMode is left as it is.
        selectedFoods.value = emptyList()
    }
}

/**
 * The defaults match the view model's starting values, so the first state has no range, no
 * categories, no foods and the CALORIE_COMMAND plan; filters repeats bitesRange and
 * selectedCategories as one pair.
 */
data class SeeAllBrandFoodUiState(
    val filters: Pair<BitesRange, Set<Category>> = BitesRange.NoRange to emptySet(),
    val categories: List<Category> = emptyList(),
    val selectedCategories: Set<Category> = emptySet(),
    val bitesRange: BitesRange = BitesRange.NoRange,
    val foodList: Map<String, List<FdcChipViewState>> = emptyMap(),
    val lossPlan: LossPlan = LossPlan.CALORIE_COMMAND,
    val selectedFoods: List<FdcChipViewState> = emptyList(),
)
