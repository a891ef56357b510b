package com.evdanor.itb.business.repository

import kotlinx.coroutines.rx2.awaitSingleOrNull
import com.evdanor.itb.common.db.entities.Recipe

/**
 * Marks [recipe] as deleted and awaits the repository call for it.
 */
class DeleteRecipeSuspend(
    private val recipe: Recipe,
    private val foodRepository: FoodRepository,
    private val userId: String
) {
    suspend operator fun invoke() {
        // The flag is set on the caller's object before the call and stays set even if the call
        // fails.
        recipe.isDeleted = true
        // This suspends until the returned source completes.
        foodRepository.syncRecipe(userId, recipe).awaitSingleOrNull()
    }
}
