/*
 * Persists a food with a partner id but no id, then returns the tracker item and the food paired.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem

class VoiceTrackerFoodPair(
    private val food: Food,
    private val viewModel: VoiceViewModel,
    private val trackerItem: TrackerItem
) {
    suspend fun resolve(): Pair<TrackerItem, Food> {
        if (food.id.isEmpty() && !food.partnerId.isNullOrEmpty()) {
            val persistedFood = viewModel.foodRepository.createFood(food)
            food.id = persistedFood.id
            // Only new foods retarget the tracker item; otherwise its tracked id stays as given.
            trackerItem.trackedId = persistedFood.id
        }
        return trackerItem to food
    }
}
