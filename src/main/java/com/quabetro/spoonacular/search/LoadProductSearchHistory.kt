/*
 * Blocks on the repository to read a user's product search history, logging any exception and
 * returning an empty list instead.
 */
package com.quabetro.spoonacular.search

import com.evdanor.itb.common.db.entities.SearchHistory
import di.Logger2

internal fun SearchProdViewModel.loadProductSearchHistory(userId: String): List<SearchHistory> {
    return try {
        spoonacularRepository.getProductSearchHistory(userId).blockingGet()
    } catch (e: Exception) {
        Logger2.error(e)
        emptyList()
    }
}
