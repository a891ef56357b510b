package com.evdanor.itb.business.repository

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.bugsnag.android.DbTask
import com.bugsnag.android.internal.dag.d
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import app.db.dao.RecipeDao
import app.db.dao.SearchHistoryDao
import app.db.dao.SpoonacularRecipeDao
import app.db.dao.TrackerItemDao
import api2.Loaders
import api2.SpoonacularApi
import io.reactivex.Observable
import io.reactivex.Single
import spoonacular.RecipeCategory
import spoonacular.SpoonacularRepository
import java.util.Locale

class RecipeRepository(
    context: Context,
    val api: SpoonacularApi,
    val spoonacularRecipeDao: SpoonacularRecipeDao,
    val trackerItemDao: TrackerItemDao,
    val recipeDao: RecipeDao,
    val historyDao: SearchHistoryDao
): d(5), SpoonacularRepository {

    /**
     * Locale.ROOT keeps the lowercasing independent of the device language. For example,
     * MAIN_COURSE becomes "main_course" even on a Turkish locale.
     */
    suspend fun fetchRecipesByType(type: RecipeCategory, number: Int) =
        api.getRecipeSection(type.name.lowercase(Locale.ROOT), number)

    /**
     * Returns the stored recipe for this id and the current user if there is one. Otherwise it
     * fetches the recipe from the Spoonacular API.
     */
    fun loadRecipe(id: String?): Single<SpoonacularRecipe> {
        val userId: String = ChecklistPrefsHolder.defaultInstance.accessToken
        val dao = this.spoonacularRecipeDao
        // LIMIT 1 together with the userId condition keeps one user's cached recipe from being
        // returned to another user.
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
        val single = RxRoom.createSingle(DbTask(11, dao, query) as java.util.concurrent.Callable<SpoonacularRecipe>)
        val filtered = single.filter(FunctionWrapper(RepositoryCallback(null, 23), 9))
        val stored = filtered.toSingle()
        // The stored recipe comes first, the remote one is only used when nothing is stored
        val local = stored.onErrorReturn { SpoonacularRecipe() }.toObservable()
            .filter(FunctionWrapper(RepositoryCallback(null, 24), 10))
        val remote = Loaders.loader.api.getSpoonacularRecipe(id)
            .doOnNext(FunctionWrapper(RepositoryCallback(this, 7), 11))

        // `concat` subscribes to `remote` only after `local` completes. Because of that, no
        // network request is made when a stored recipe passes the filter.
        val first = Observable.concat(local, remote).firstElement()
        return first.toSingle()
    }

    companion object {
        @JvmStatic
        suspend fun fetchAverageRating(repository: RecipeRepository, id: String, rating: Int): Double {
            val defaultValue = "0"
            return (repository.api.rateSpoonacularRecipe(id, rating).get("average_rating") ?: defaultValue).toDouble()
        }
    }
}
