/*
 * Bridges the Rx recipe stream to a coroutine: it awaits the first emission, and on any exception,
 * an empty stream included, it logs the error and returns null.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe
import di.Logger2
import kotlinx.coroutines.rx2.await

suspend fun FoodRepository.getRecipeCoroutine(userId: String, id: String): Recipe? {
    return try {
        val recipe = getRecipe(userId, id).firstOrError().await()
        recipe
    } catch (e: Exception) {
        Logger2.logError(e)
        null
    }
}
