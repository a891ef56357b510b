/*
 * Blocks to read a user's recipe search history, treats any exception as an empty list after
 * logging it, and drops entries without a recipeId.
 */
package com.quabetro.spoonacular.search

import com.evdanor.itb.common.db.entities.SearchHistory
import di.Logger2

internal fun SearchProdViewModel.loadRecipeSearchHistory(userId: String): List<SearchHistory> {
    val history = try {
        spoonacularRepository.getRecipeSearchHistory(userId).blockingGet()
    } catch (e: Exception) {
        Logger2.error(e)
        emptyList()
    }
    return history.filter { it.recipeId != null }
}
