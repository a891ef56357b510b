/*
 * Turns the selected foods into tracker items, saves them with the foods in one repository call,
 * then clears selections and re-emits the results tab if one is set. Each food is tracked in
 * analytics as its item is built. Any failure other than cancellation is converted by ErrorHandler
 * and its message is emitted on the search trigger.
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

class SaveSelectedFoodsFunction(
    private val selectedFoods: List<Food>,
    private val viewModel: SearchV2ViewModel,
    private val user: User,
    private val analyticsManager: AnalyticsDispatcher,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val items = ArrayList<TrackerItem>()
            val foods = selectedFoods
            for (it in foods) {
                // Partner foods without a local id are created first to obtain one
                if (it.id.length == 0) {
                    val partnerId = it.partnerId
                    // A food whose id and partner id are both empty skips creation and is saved
                    // with its empty id.
                    if (partnerId != null && partnerId.length != 0) {
                        val food = viewModel.foodRepository.createFood(it)
                        val java = food.id
                        // The new id is written onto the same object held in selectedFoods, so the
                        // later save of selectedFoods carries it.
                        it.id = java
                    }
                }
                // Every item gets the view model's lastUpdated time, and its meal type is set as
                // the tracker type.
                val jodaDateTime = DateUtils.toJodaDateTime(viewModel.lastUpdated)
                val item = TrackerItem.createTrackerItemForFood(jodaDateTime, user, it)
                item.trackerType = viewModel.mealType
                val analyticsDispatcher = analyticsManager
                analyticsDispatcher.dispatch(
                    FoodTracked(
                        null,
                        null,
                        it,
                        selectedFoods.size,
                        source = null, method = null, trackerItem = item, foodCategory = null,
                        secondaryMetric = user.secondaryMetric
                    )
                )
                items.add(item)
            }
            viewModel.foodRepository.saveTrackerItemsAndFoods(items, selectedFoods)
            viewModel.clearSelections()
            val tab = viewModel.resultsTab
            if (tab != null) {
                viewModel.pageTrigger.emit(tab)
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so the coroutine still stops instead of reporting it as a
            // save error.
            if (exception is CancellationException) {
                throw exception
            }
            val handleException = ErrorHandler.handleException(exception) as ApiException
            // Falls back to an empty string when the converted error has no message.
            val errorMessage = handleException.errorMessage ?: ""
            viewModel.searchTrigger.emit(errorMessage)
        }
    }
}
