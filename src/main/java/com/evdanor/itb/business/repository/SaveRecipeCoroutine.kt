package com.evdanor.itb.business.repository

import app.util4.AppUtils
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.RecipeRequest
import kotlinx.coroutines.rx2.await

/**
 * The map runs before doOnSuccess, so CacheListWriter only sees the value returned by
 * AppUtils.checkResponse.
 */
suspend fun FoodRepository.saveRecipe(userId: String, recipe: Recipe): Recipe {
    val request = RecipeRequest.fromRecipe(recipe)
    return requestManager.api.createRecipe(request)
        .map(AppUtils::checkResponse)
        .doOnSuccess(CacheListWriter(userId, this))
        .await()
}
