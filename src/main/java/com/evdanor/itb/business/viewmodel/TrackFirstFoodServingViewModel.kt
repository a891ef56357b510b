/*
 * Drives the onboarding step that tracks the user's first foods. getTagFoods loads the offered
 * foods. trackFoods stores them for today under the current user and reports success or failure
 * through OnboardingUserCallback.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.adapter.onboarding.TrackFirstFoodTagAdapter
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.fetchFoodById
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodServingCallback
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import app.extensions.filterThenMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime
import com.evdanor.itb.business.repository.UserRepository

class TrackFirstFoodServingViewModel(
    userRepository: UserRepository,
    private val foodRepository: FoodRepository,
    private val analyticsManager: AnalyticsDispatcher
) : BaseViewModel() {

    val servings = userRepository.userSubject
        .filterThenMap()

    /** Fetches the first-food step's offered foods by id; one that the server lacks is left out. */
    fun getTagFoods(onLoaded: (List<Food>) -> Unit) {
        viewModelScope.launch {
            // Ids are fetched one after another, and null results are dropped, so three ids with
            // one unknown give two foods.
            onLoaded(TrackFirstFoodTagAdapter.tagNamesById.keys.mapNotNull { foodRepository.fetchFoodById(it.toString()) })
        }
    }

    /** Tracks the foods today with their picked servings, then hands the user to [listener]. */
    fun trackFoods(foods: List<Food>, listener: TrackFirstFoodServingCallback) {
        viewModelScope.launch {
            try {
                // Waits for the first user from servings. If that stream ends empty, the error
                // lands in the catch below.
                val user = servings.firstOrError().await()
                val items = foods.map { TrackerItem.createTrackerItemForFood(DateTime.now(), user, it) }
                foodRepository.saveTrackerItemsAndFoods(items, foods)
                // Success passes the user with 0, and failure passes the exception with 1.
                OnboardingUserCallback(listener, 0)(user)
            } catch (e: Exception) {
                OnboardingUserCallback(listener, 1)(e)
            }
        }
    }
}
