/*
 * Records a viewed recipe in a user's history on the IO dispatcher, but only when the recipe's id
 * is found in the view model's recipeList. The newest type-1 entry for that recipeId gets a fresh
 * updatedDate and is written back. Otherwise a new RECIPE entry is built from the matched list
 * item's name, logo and id.
 */
package com.quabetro.spoonacular.search

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.db.dao.SearchHistoryDao_Impl
import app.db.dao.SearchHistoryQuery
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.ItemType2
import di.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

// Saves a recipe to the search history
class SaveRecipeHistoryJob(
    private val model: SearchProdViewModel,
    private val recipe: SpoonacularRecipe,
    private val userId: String?
) {

    suspend fun execute() {
        // Items are matched by id alone. If no item in recipeList matches, execute returns without
        // touching the database.
        val recipeItem = model.recipeList.firstOrNull { item -> item.id == recipe.id }
        if (recipeItem != null) {
            // save history
            withContext(Dispatchers.IO) {
                val historyDao = (model.spoonacularRepository as RecipeRepository).historyDao
                // The id is taken from the list item, which equals recipe.id by the match above. A
                // null id binds NULL, and that matches no row.
                val searchId = recipeItem.id
                try {
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT * FROM SearchHistory WHERE SearchHistory.userId = ? AND SearchHistory.type = 1 AND SearchHistory.recipeId = ? ORDER BY SearchHistory.updatedDate DESC LIMIT 1",
                        2
                    )
                    if (userId == null) {
                        query.bindNull(1)
                    } else {
                        query.bindString(1, userId)
                    }
                    if (searchId == null) {
                        query.bindNull(2)
                    } else {
                        query.bindString(2, searchId)
                    }
                    // Latest recipe entry of this user; an empty result throws and falls back to a new entry
                    val history: SearchHistory = RxRoom.createSingle(SearchHistoryQuery(historyDao as SearchHistoryDao_Impl, query, 4)).blockingGet() as SearchHistory

                    // Only updatedDate changes on an existing entry; its stored name and logo are
                    // kept.
                    history.updatedDate = DateTime.now()
                    historyDao.insertAll(history)
                } catch (e: Exception) {
                    Logger2.logError(e)
                    // The new entry takes its fields from recipeItem, not from the recipe passed
                    // in.
                    val history = SearchHistory(userId.orEmpty())
                    history.type = ItemType2.RECIPE
                    history.name = recipeItem.name
                    history.logo = recipeItem.logo
                    history.recipeId = recipeItem.id
                    history.updatedDate = DateTime.now()
                    historyDao.insertAll(history)
                }
            }
        }

    }
}
