/*
 * Turns the selected foods into tracker items for the view model's selected date and meal type,
 * and sends one analytics event per food. It then saves all the items and foods in one call and
 * clears the selection. Any failure other than cancellation is shown as an error message instead.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.AnalyticsDispatcher
import app.analytics2.FoodTracked
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class AddSelectedFoodsJob(
    private val selectedFoods: List<Food>,
    private val viewModel: SeeAllBrandFoodViewModel,
    private val user: User,
    private val analyticsManager: AnalyticsDispatcher
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            val trackerItems = selectedFoods.map { food ->
                if (food.id.isEmpty()) {
                    val partnerId = food.partnerId
                    if (!partnerId.isNullOrEmpty()) {
                        val createFood = viewModel.foodRepository.createFood(food)
                        // The new id is written onto the same object held in selectedFoods, so the
                        // save below receives the updated food.
                        food.id = createFood.id
                    }
                }
                val trackerItem = TrackerItem.createTrackerItemForFood(
                    DateUtils.toJodaDateTime(viewModel.selectedDate),
                    user,
                    food
                )
                trackerItem.trackerType = viewModel.mealType

                // Each food sends its own event carrying the total count: three selected foods
                // send three events, each with count 3.
                analyticsManager.dispatch(
                    FoodTracked(
                        null,
                        null,
                        food,
                        selectedFoods.size,
                        null,
                        null,
                        trackerItem,
                        null,
                        secondaryMetric = user.secondaryMetric
                    )
                )
                trackerItem
            }

            // A failure while mapping skips both the save and the selection reset, though foods
            // already created remain created.
            viewModel.foodRepository.saveTrackerItemsAndFoods(trackerItems, selectedFoods)
            viewModel.selectedFoods.value = emptyList()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops rather than reporting an
            // error.
            if (e is CancellationException) {
                throw e
            }
            viewModel.errorMessages.emit((ErrorHandler.handleException(e) as ApiException).errorMessage ?: "")
        }
    }
}
