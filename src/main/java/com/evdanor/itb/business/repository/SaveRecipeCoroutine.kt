package com.evdanor.itb.business.repository

import app.lambdas.LambdaDispatcher
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.RecipeRequest
import kotlinx.coroutines.rx2.await

/**
 * The map runs before doOnSuccess, so CacheListWriter only sees the value returned by
 * LambdaDispatcher kind 25 (the response check).
 */
suspend fun FoodRepository.saveRecipe(userId: String, recipe: Recipe): Recipe {
    val request = RecipeRequest.fromRecipe(recipe)
    return requestManager.api.createRecipe(request)
        .map { LambdaDispatcher(25)(it) as Recipe }
        .doOnSuccess { CacheListWriter(userId, this)(it) }
        .await()
}
