/*
 * Returns the food, first persisting it through the repository to get an id when it has a partner
 * id but none yet.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food

class VoiceFoodResolver(
    private val food: Food,
    private val viewModel: VoiceViewModel
) {
    suspend fun resolve(): Food {
        if (food.id.isEmpty() && !food.partnerId.isNullOrEmpty()) {
            val persistedFood = viewModel.foodRepository.createFood(food)
            food.id = persistedFood.id
        }
        return food
    }
}
