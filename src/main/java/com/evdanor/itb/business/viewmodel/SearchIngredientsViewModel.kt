/*
 * Runs the ingredient search behind a recipe screen and tracks which foods the user has picked.
 * Each typed key goes into searchKeyState. onSearchKeyChanged also raises loadingState. The flow
 * started in init debounces the key and runs loadResults. loadResults queries four food sources
 * one after another, emits a SearchResult through uiEvents into stateFlow, and clears loading.
 * Picked foods live in selectedIngredients, which onAddItem edits and mirrors into
 * recentIngredientsState.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.ActivityTab
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.business.ui.search.UiValue
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.SchedulerProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.awaitFirstOrDefault
import logging.Logger as AppLog
import reporting.ErrorReporter
import com.evdanor.itb.business.repository.UserRepository as IUserRepository
import retrofit2.HttpException

class SearchIngredientsViewModel(
    private val userRepository: IUserRepository,
    private val foodRepository: FoodRepository,
    val preferenceUtil: AppPreferences,
) : BaseViewModel() {

    /**
     * Snapshot of the picked foods, replaced by onAddItem after every change.
     */
    val recentIngredientsState = MutableStateFlow(listOf<Food>())
    val loadingState = MutableStateFlow(false)

    /**
     * Takes only the first user the repository emits. Until it arrives the value is an empty
     * User(), so the meal type in results falls back to CALORIE_COMMAND.
     */
    val ingredientsFlow = userRepository.observeUser().firstOrError()
        .flatMapObservable { user -> Observable.just(user) }
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, User())

    val selectedIngredients = arrayListOf<Food>()

    /**
     * Last trimmed key sent to loadResults, kept so retry can repeat it.
     */
    internal var searchKey = ""
    val searchKeyState = MutableStateFlow("")

    /**
     * Distinctness is checked before trimming, so "egg" followed by "egg " passes twice and
     * searches "egg" twice.
     */
    internal val debouncedSearchKey = searchKeyState
        .debounce(300)
        .distinctUntilChanged()
        .map { it.trim() }
        .onEach { searchKey ->
            this.searchKey = searchKey
            loadResults(searchKey)
        }

    /**
     * replay = 1 lets a collector that arrives late still get the latest result.
     */
    val uiEvents = MutableSharedFlow<SearchResult>(replay = 1)

    /** The search's state for the screen: loading until the first result, then each result. */
    val stateFlow: StateFlow<UiValue<SearchResult>> = uiEvents
        .map<SearchResult, UiValue<SearchResult>> { UiValue.Success(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiValue.Loading)

    /** The foods picked for the recipe, which the list rows check. */
    val recentMeals: List<Food> get() = selectedIngredients

    /**
     * Latest list from each source; every loadResults call replaces all four.
     */
    var searchResults: List<Food> = listOf()
    var brandResults: List<Food> = listOf()
    var favoriteResults: List<Food> = listOf()
    var myResults: List<Food> = listOf()
    /**
     * The list handed to every SearchResult as its selected items.
     */
    val selectedItems: ArrayList<Food> = arrayListOf()

    init {
        // Nothing is searched unless this collection runs; it lasts as long as viewModelScope.
        // Errors are logged and end the collection.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> AppLog.e(throwable) }) {
            debouncedSearchKey.collect()
        }
    }

    suspend fun loadResults(searchKey: String) {
        // The access token is passed as the user id to the user-specific searches.
        val userId = preferenceUtil.getAccessToken()!!
        // Each source falls back to an empty list on failure, so one failing source never blocks
        // the others or the emit.
        searchResults =
            foodRepository.searchFoodResults(searchKey, userId)
                .onErrorReturn { listOf() }
                .awaitFirstOrDefault(listOf())

        brandResults = try {
            foodRepository.getBrandList(searchKey)
        } catch (e: HttpException) {
            AppLog.e(ErrorHandler.handleException(e))
            listOf()
        } catch (e: ApiException) {
            ErrorReporter(1).report(e)
            AppLog.e(e)
            listOf()
        } catch (e: IllegalStateException) {
            AppLog.e(e)
            listOf()
        } catch (e: Exception) {
            AppLog.e(e)
            listOf()
        }

        favoriteResults =
            foodRepository.searchFoods(searchKey, userId, ActivityTab.FAVORITE)
                .onErrorReturn { listOf() }
                .awaitFirstOrDefault(listOf())

        myResults =
            foodRepository.searchFoods(searchKey, userId, ActivityTab.MINE)
                .onErrorReturn { listOf() }
                .awaitFirstOrDefault(listOf())

        uiEvents.emit(
            SearchResult(
                searchResults,
                brandResults,
                favoriteResults,
                myResults,
                selectedItems,
                mealType = ingredientsFlow.value.lossPlan ?: MealPlan2.CALORIE_COMMAND
            )
        )
        // Cleared only after the emit, so the loading flag covers all four queries.
        loadingState.value = false
    }

    /** Searches [value]; [showLoading] false searches without the loading flag (a food just added). */
    fun search(value: String?, showLoading: Boolean = true) {
        // A null value searches the empty string.
        if (showLoading) onSearchKeyChanged(value.orEmpty()) else searchKeyState.value = value.orEmpty()
    }

    /** The picked ingredients, as the screen's result listener adds to them. */
    val selectedFoods: ArrayList<Food> get() = selectedIngredients

    /** Runs the last search again. */
    fun retry() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> AppLog.e(throwable) }) {
            // Before any search has run, searchKey is "", so this searches the empty key.
            loadResults(searchKey)
        }
    }

    /**
     * A tapped row toggles its food in the picked ingredients; a food handed back by another screen
     * ([fromResult]) is added once.
     */
    fun onAddItem(food: Food, fromResult: Boolean = false) {
        // Tapping a picked food removes it, and tapping again adds it back. With fromResult true,
        // an already picked food stays and is not added twice.
        if (food in selectedIngredients) {
            if (!fromResult) selectedIngredients.remove(food)
        } else {
            selectedIngredients.add(food)
        }
        // Publishes a copy, so later edits to selectedIngredients don't change the value already
        // emitted.
        recentIngredientsState.value = selectedIngredients.toList()
    }

    fun onSearchKeyChanged(value: String) {
        searchKeyState.value = value
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> AppLog.e(throwable) }) {
            loadingState.emit(true)
        }
    }
}
