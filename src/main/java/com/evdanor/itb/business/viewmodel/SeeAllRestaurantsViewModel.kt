/*
 * Filters the restaurant list by typed text and publishes it as sectioned screen state. search()
 * writes searchQuery. After a 300 ms pause, and only for a changed query, searchRestaurants
 * fetches all restaurants and keeps the matching ones in restaurants, and the flow emits that
 * list. restaurantsFlow and then state turn the list into letter sections with an index, while
 * loading and errorMessages report each search's progress and failure, and commitSearch logs the
 * settled term. The pipeline runs only while something collects it, and stops 5 s after the last
 * collector leaves.
 */
package com.evdanor.itb.business.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AppPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.awaitFirstOrNull
import logging.Logger
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.search.SearchSectionsHolder
import com.evdanor.itb.common.utils.analytics.EventTracker
import com.selrovan.compose.widgets.SectionIndexItem
import kotlinx.coroutines.flow.combine
import org.json.JSONObject

class SeeAllRestaurantsViewModel(
    userRepo: UserRepository,
    private val foodRepository: FoodRepository,
    val preferenceUtil: AppPreferences
) : ViewModel() {

    /**
     * With no replay, a failure message reaches only the collectors present when it is emitted.
     */
    val errorMessages = MutableSharedFlow<String>()
    val searchQuery = MutableStateFlow("")
    val loading = MutableStateFlow(false)

    val restaurantsFlow: StateFlow<List<Restaurant>>
    /**
     * Holds the last filtered list. searchRestaurants replaces it only on a non-null result, so a
     * failed or empty fetch re-emits the previous matches.
     */
    var restaurants: List<Restaurant> = emptyList()

    /**
     * Typing "p", "pi" and "piz" within 300 ms runs one search, for "piz". A new query cancels any
     * search still running.
     */
    val searchResults = searchQuery
        .debounce(300)
        .distinctUntilChanged()
        .flatMapLatest {
            flow {
                searchRestaurants(it)
                emit(restaurants)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    init {
        restaurantsFlow = searchResults
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = restaurants
            )
    }

    /**
     * The screen's state: the typed text and the restaurants found, grouped by initial (A-Z, then
     * "#") with the list position of each initial's header for the index. The location and popular
     * tabs have no source here and stay empty.
     */
    val state: StateFlow<SearchSectionsHolder.State> = combine(searchQuery, flow { restaurantsFlow.collect(RestaurantLetterGrouper(this)) }) { query, byLetter ->
        val items = byLetter.toSortedMap().mapValues { (_, list) -> list.sorted().map { SearchSectionsHolder.RestaurantItem(it) } }
        // Each section takes one header row plus its items: A with 2 restaurants and B with 3 give
        // index positions 0 and 3.
        var position = 0
        val index = items.map { (letter, list) -> SectionIndexItem(letter, position).also { position += list.size + 1 } }
        SearchSectionsHolder.State(query, restaurantsByAzSection = SearchSectionsHolder.RestaurantSection(items), sectionIndexItems = index)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SearchSectionsHolder.State())

    fun search(query: String) {
        searchQuery.value = query
    }

    /** Records the search the user settled on (Enter, or a food picked from a result) with its result count. */
    fun commitSearch(items: List<Any>) {
        EventTracker.trackEvent("Restaurant Search", JSONObject().put("Search Term", searchQuery.value).put("Results", items.size))
    }

    /**
     * Fetches the full list on every call and filters it here, so each result reflects the
     * server's current data rather than narrowing the previous matches.
     */
    suspend fun searchRestaurants(query: String) {
        loading.value = true
        try {
            val result = foodRepository
                .getRestaurants(preferenceUtil.accessToken, "restaurant")
                .awaitFirstOrNull()
            if (result != null) {
                val current = mutableListOf<Restaurant>()
                for (restaurant in result) {
                    // Query "Bar-B" becomes "barb" and matches "Bar B Q" ("barbq"). A query of
                    // only punctuation, such as "!!", becomes empty and matches every restaurant
                    // with a non-empty name.
                    val name = restaurant.name
                    // Match ignoring case and any non-alphanumeric characters
                    if (TextUtils.isEmpty(query) || (
                                name.isNotEmpty() &&
                                        name.replace("[^a-zA-Z0-9]".toRegex(), "")
                                            .lowercase().contains(
                                                query.replace("[^a-zA-Z0-9]".toRegex(), "").lowercase()
                                            )
                                )
                    ) {
                        current.add(restaurant)
                    }
                }
                restaurants = current
            }
        } catch (e: CancellationException) {
            // Rethrown so that a search cancelled by a newer query stops instead of reporting an
            // error.
            throw e
        } catch (e: Exception) {
            Logger.d(e, "Error while searching for restaurants")
            val exception = ErrorHandler.handleException(e) as ApiException
            // A missing message is sent as an empty string.
            errorMessages.emit(exception.errorMessage ?: "")
        } finally {
            // Runs on success, failure and cancellation, so loading is reset after every attempt.
            loading.value = false
        }
    }
}
