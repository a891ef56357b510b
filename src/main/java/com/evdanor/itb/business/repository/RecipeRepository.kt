/*
 * Serves recipes, ratings and search history by combining remote API calls with Room DAOs. Lists,
 * searches and details come straight from the API through suspend functions. loadRecipe builds an
 * RxJava chain that tries the stored row for the current access-token user before asking the
 * network, and getRecipe awaits that chain. The write paths set userId or rating fields on the
 * recipe before inserting it.
 */
package com.evdanor.itb.business.repository

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.bugsnag.android.DbTask
import com.bugsnag.android.internal.dag.d
import com.evdanor.itb.common.db.entities.SearchHistory
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import app.db.dao.RecipeDao
import app.db.dao.SearchHistoryDao
import app.db.dao.SearchHistoryDao_Impl
import app.db.dao.SearchHistoryQuery
import app.db.dao.SpoonacularRecipeDao
import app.db.dao.TrackerItemDao
import api2.Loaders
import api2.SpoonacularApi
import io.reactivex.Observable
import io.reactivex.Single
import spoonacular.RecipeCategory
import spoonacular.SpoonacularRepository
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

class RecipeRepository(
    context: Context,
    val api: SpoonacularApi,
    val spoonacularRecipeDao: SpoonacularRecipeDao,
    val trackerItemDao: TrackerItemDao,
    val recipeDao: RecipeDao,
    val historyDao: SearchHistoryDao
): d(5), SpoonacularRepository {

    /**
     * Lowercasing uses Locale.ROOT so the category path does not change with the device language.
     */
    override suspend fun fetchRecipesByType(type: RecipeCategory, number: Int): List<SpoonacularRecipe> =
        api.getRecipeSection(type.name.lowercase(Locale.ROOT), number)

    fun loadRecipe(id: String?): Single<SpoonacularRecipe> {
        val userId: String = ChecklistPrefsHolder.defaultInstance.accessToken
        val dao = this.spoonacularRecipeDao
        // The statement holds two arguments, and binding indices start at 1.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * from SpoonacularRecipe where SpoonacularRecipe.id = ? AND SpoonacularRecipe.userId = ? LIMIT 1",
            2
        )
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        if (userId == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, userId)
        }
        // The DbTask callable runs through RxRoom. The predicate wrapper then turns the result
        // into a Maybe, and toSingle fails with an error when that Maybe is empty.
        val single = RxRoom.createSingle(DbTask(11, dao, query) as java.util.concurrent.Callable<SpoonacularRecipe>)
        val filtered = single.filter(FunctionWrapper(RepositoryCallback(null, 23), 9))
        val stored = filtered.toSingle()
        // The stored recipe comes first, the remote one is only used when nothing is stored
        val local = stored.onErrorReturn { SpoonacularRecipe() }.toObservable()
            .filter(FunctionWrapper(RepositoryCallback(null, 24), 10))
        // Each fetched recipe is passed to RepositoryCallback(this, 7) as a side effect before it
        // is emitted.
        val remote = Loaders.loader.api.getSpoonacularRecipe(id)
            .doOnNext(FunctionWrapper(RepositoryCallback(this, 7), 11))

        // concat subscribes to remote only after local completes, so the network is never called
        // when local emits. If both streams are empty, toSingle signals an error.
        val first = Observable.concat(local, remote).firstElement()
        return first.toSingle()
    }

    override suspend fun fetchFavoriteRecipes(): List<SpoonacularRecipe> = api.getFavoriteRecipes()

    /**
     * await suspends until the Single finishes and rethrows its error as an exception.
     */
    override suspend fun getRecipe(id: String): SpoonacularRecipe = loadRecipe(id).await()

    override suspend fun fetchRecipe(id: String, includeFood: Boolean): SpoonacularRecipe =
        api.getSpoonacularRecipeDetails(id, includeFood)

    override suspend fun getRecipeById(id: String?, includeFood: Boolean): SpoonacularRecipe = fetchRecipe(id ?: "", includeFood)

    override suspend fun searchRecipes(query: String, filters: Map<String, String>, page: Int): List<SpoonacularRecipe> =
        api.searchSpoonacularRecipes(query, filters, page)

    override suspend fun searchRecipesAsync(searchQuery: String, selectedFilters: Map<String, String>, page: Int) =
        searchRecipes(searchQuery, selectedFilters, page)

    /** Sends the rating and stores the recipe with it and the average the server answers. */
    override suspend fun rateRecipe(recipe: SpoonacularRecipe, rating: Int) {
        // The server call comes first. If it throws, the recipe is neither changed nor stored.
        recipe.averageRating = fetchAverageRating(recipe.id, rating)
        recipe.userRating = rating.toDouble()
        spoonacularRecipeDao.insertArray(recipe)
    }

    override suspend fun fetchAverageRating(id: String, rating: Int): Double = fetchAverageRating(this, id, rating)

    override suspend fun favoriteRecipe(recipe: SpoonacularRecipe, userId: String) = unfavoriteRecipe(recipe, userId)

    override suspend fun favoriteSpoonacularRecipe(recipe: SpoonacularRecipe, userId: String) =
        coroutineScope { FavoriteSpoonacularRecipeCoroutine(this@RecipeRepository, recipe, userId).invoke(this) }

    override suspend fun saveSpoonacular(userId: String, recipe: SpoonacularRecipe) {
        recipe.userId = userId
        spoonacularRecipeDao.insertArray(recipe)
    }

    override suspend fun createRecipeDiary(trackerItem: TrackerItem) = trackerItemDao.insertItemAsync(trackerItem)

    /** Stores the tracked recipe for the tracker item's user, so the diary shows its nutrition. */
    override suspend fun addNutritionLabel(recipe: SpoonacularRecipe) {
        // An existing userId is kept; the access token is used only when it is null.
        recipe.userId = recipe.userId ?: ChecklistPrefsHolder.defaultInstance.accessToken
        spoonacularRecipeDao.insertArray(recipe)
    }

    suspend fun trackRecipe(trackerItem: TrackerItem, recipe: SpoonacularRecipe) {
        // The tracker item is inserted before the recipe, so a failure there stops the recipe from
        // being saved. A null userId on the item falls back to the access token.
        createRecipeDiary(trackerItem)
        saveSpoonacular(trackerItem.userId ?: ChecklistPrefsHolder.defaultInstance.accessToken, recipe)
    }

    override fun getRecipeSearchHistory(userId: String): Single<List<SearchHistory>> = searchHistory(userId, 1)

    override fun getProductSearchHistory(userId: String): Single<List<SearchHistory>> = searchHistory(userId, 0)

    /** The user's five latest search-history entries of one type (0 a typed query, 1 a recipe). */
    private fun searchHistory(userId: String, type: Int): Single<List<SearchHistory>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM SearchHistory WHERE SearchHistory.userId = ? AND SearchHistory.type = ? ORDER BY SearchHistory.updatedDate DESC LIMIT 5",
            2
        )
        query.bindString(1, userId)
        query.bindLong(2, type.toLong())
        // The DAO must be the generated SearchHistoryDao_Impl for this cast to succeed, and the
        // query runs when the Single is subscribed.
        return RxRoom.createSingle(SearchHistoryQuery(historyDao as SearchHistoryDao_Impl, query, 1) as java.util.concurrent.Callable<List<SearchHistory>>)
    }

    companion object {
        @JvmStatic
        suspend fun fetchAverageRating(repository: RecipeRepository, id: String, rating: Int): Double {
            val defaultValue = "0"
            // A missing "average_rating" key reads as "0", giving 0.0. A present value such as
            // "4.5" gives 4.5, while a non-numeric value throws a NumberFormatException.
            return (repository.api.rateSpoonacularRecipe(id, rating).get("average_rating") ?: defaultValue).toDouble()
        }
    }
}
