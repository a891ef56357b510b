package com.evdanor.itb.business.repository

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.bugsnag.android.f1_2
import com.bugsnag.android.internal.dag.d
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.utils.AppHolder
import app.db.dao.RecipeDao
import app.db.dao.SearchHistoryDao
import app.db.dao.SpoonacularRecipeDao
import app.db.dao.TrackerItemDao
import api2.Loaders
import api2.SpoonacularApi
import io.reactivex.Observable
import io.reactivex.Single
import recipes.RecipeCategory
import recipes.SpoonacularRepository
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
        api.getRecipesByType(type.name.lowercase(Locale.ROOT), number)

    /**
     * Returns the stored recipe for this id and the current user if there is one. Otherwise it
     * fetches the recipe from the Spoonacular API.
     */
    fun loadRecipe(id: String?): Single<SpoonacularRecipe> {
        val userId: String = AppHolder.defaultInstance.userId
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
        val single = RxRoom.createSingle(f1_2(11, dao, query))
        val filtered = io.reactivex.internal.operators.maybe.a_2(0, single, FunctionWrapper(RepositoryMapper(23), 9))
        val stored = io.reactivex.internal.operators.maybe.g_2(filtered, 0)
        // The stored recipe comes first, the remote one is only used when nothing is stored
        val local = io.reactivex.internal.operators.completable.o_2(stored, 3, androidx.media3.extractor.mp3.a_2(13), null).j()
            .filter(FunctionWrapper(RepositoryMapper(24), 10))
        val remote = Loaders.instance.client.getSpoonacularRecipe(id)
            .doOnNext(FunctionWrapper(RepositoryCallback(this, 7), 11))

        // `concat` subscribes to `remote` only after `local` completes. Because of that, no
        // network request is made when a stored recipe passes the filter.
        val first = Observable.concat(local, remote).firstElement()
        return io.reactivex.internal.operators.maybe.g_2(first, 0)
    }

    companion object {
        @JvmStatic
        suspend fun fetchAverageRating(repository: RecipeRepository, id: String, rating: Int): Double {
            val defaultValue = "0"
            return (repository.api.rateSpoonacularRecipe(id, rating).get("average_rating") ?: defaultValue).toDouble()
        }
    }
}
