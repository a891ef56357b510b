/*
 * Loads the user's recent search history through the food repository's history DAO. Any failure is
 * logged and gives an empty list.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.SearchHistory
import logging.Logger

class RecentSearchHistoryLoader(
    private val foodRepository: FoodRepository,
    private val userId: String?,
) {
    // The user's five most recently updated searches of type 2
    suspend fun load(): List<SearchHistory> {
        return try {
            foodRepository.historyDao
                .getRecentSearches(userId)
                .blockingGet()
        } catch (e: Exception) {
            Logger.logError(e)
            emptyList()
        }
    }
}
