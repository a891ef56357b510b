package com.quabetro.search.createfood

import com.evdanor.itb.common.db.entities.Food

/**
 * What a save of CreateFoodScreens' form gives: Success with the food that was saved.
 */
sealed interface CreateFoodSaveResult {
    data class Success(val food: Food) : CreateFoodSaveResult
}
