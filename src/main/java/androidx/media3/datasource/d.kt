/*
 * Runs one of several unrelated blocking jobs behind a single Callable, choosing the job from the
 * integer b and casting c and d to that job's two inputs. Kinds 7, 8 and 9 stamp an owner id and a
 * sync flag on a request's entities before storing them. Kind 5 clears a meal plan's items and
 * touches its date, and kind 10 stores a weekly snapshot of the user. Kinds 3 and 4 build a Lottie
 * composition from a stream, and values outside 0..10 hand off to LoadProgressCallable. All
 * database work runs synchronously on the calling thread, and a b paired with the wrong c or d
 * fails at its first cast.
 */
package androidx.media3.datasource

import app.callbacks4.FoodRepository
import app.callbacks4.FoodSyncRequest
import app.callbacks4.LoadProgressCallable
import app.callbacks4.OnSuccess
import app.callbacks4.ProgressRepository
import app.db.dao.MealPlanDao_Impl
import app.progress.ProgressRequest
import com.evdanor.itb.business.repository.MealPlanRepository
import java.util.concurrent.Callable
import java.io.InputStream
import java.util.zip.ZipInputStream
import com.airbnb.lottie.LottieCompositionFactory
import org.joda.time.DateTime
import app.callbacks4.GlobalActionRepository
import app.callbacks4.RecipeSource
import app.callbacks4.SaveRecipesRequest
import app.callbacks4.SaveSpoonacularRecipesRequest
import app.callbacks4.SpoonacularSource
import app.callbacks4.UserRequest
import app.db.dao.GlobalActionDao_Impl
import app.db.dao.RecipeDao_Impl
import app.db.dao.SpoonacularRecipeDao_Impl
import app.util.AppUtils
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.evdanor.itb.common.db.entities.GlobalAction
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe

/**
 * b picks the branch in call(); c and d hold inputs whose types depend on b, so each caller must
 * pair them exactly as that branch casts them, e.g. b = 7 needs a FoodSyncRequest in c and a
 * FoodRepository in d.
 */
class d(val b: Int, val c: Any?, val d: Any?) : Callable<Any?> {
    override fun call(): Any? {
        return when (b) {
            7 -> {
                val foodSyncRequest = c as FoodSyncRequest
                val foodRepository = d as FoodRepository
                val foods = foodSyncRequest.foods
                // The request's own entities are mutated in place, so the caller's list also shows
                // isSynced = true and the request's userId after the call.
                foods.forEach { food ->
                    food.isSynced = true
                    food.userId = foodSyncRequest.userId
                }
                foodRepository.foodsDao.insertFoodList(foods)
                OnSuccess(Unit)
            }
            5 -> {
                val mealPlanRepository = c as MealPlanRepository
                val mealPlanId = d as String
                // Casting to the concrete MealPlanDao_Impl exposes its database and prepared clear
                // statement; any other MealPlanDao implementation fails here with
                // ClassCastException.
                val mealPlanDao = mealPlanRepository.mealPlanDao as MealPlanDao_Impl
                val database = mealPlanDao.database
                // Room throws here if the thread is inside a coroutine-based transaction, which
                // this blocking code does not join.
                database.assertNotSuspendingTransaction()
                val clearItemsStatement = mealPlanDao.clearItemsStatement
                // The shared statement goes back through release in the outer finally even when
                // the delete throws, so later calls can reuse it.
                val statement = clearItemsStatement.acquire()
                // Bind indexes are 1-based: mealPlanId fills the statement's first parameter.
                statement.bindString(1, mealPlanId)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        // Marked successful only after the delete returns; if it throws,
                        // endTransaction rolls the transaction back.
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    clearItemsStatement.release(statement)
                }
                // Runs after the clear has committed, as a separate call outside that transaction;
                // this branch returns bare Unit rather than OnSuccess.
                mealPlanRepository.mealPlanDao.updateMealPlanDate(DateTime.now(), mealPlanId)
                Unit
            }
            8 -> {
                val saveRecipesRequest = c as SaveRecipesRequest
                val recipeSource = d as RecipeSource
                // Every recipe is claimed for the request's user and flagged unsynced before
                // either insert path, so both paths store the same field values.
                val recipes = saveRecipesRequest.recipes
                (recipes as List<Recipe>).forEach { recipe ->
                    recipe.ownerId = saveRecipesRequest.userId
                    recipe.isSynced = false
                }
                // With override the DAO's insertRecipes method is used; otherwise the DAO's insert
                // adapter is driven directly inside a manual transaction, so either all recipes
                // commit or none do.
                if (saveRecipesRequest.override) {
                    recipeSource.recipeDao.insertRecipes(recipes as List<Recipe>)
                } else {
                    val recipeDao = recipeSource.recipeDao as RecipeDao_Impl
                    val database = recipeDao.database
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        recipeDao.insertAdapter.insert(recipes)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
                OnSuccess(Unit)
            }
            9 -> {
                val saveRecipesRequest = c as SaveSpoonacularRecipesRequest
                val spoonacularSource = d as SpoonacularSource
                val recipes = saveRecipesRequest.recipes
                (recipes as List<SpoonacularRecipe>).forEach { spoonacularRecipe ->
                    spoonacularRecipe.userId = saveRecipesRequest.userId
                    spoonacularRecipe.isSynced = false
                }
                // Same two insert paths as kind 8, here for Spoonacular recipes, whose owner field
                // is userId.
                if (saveRecipesRequest.override) {
                    spoonacularSource.spoonacularDao.insertList(recipes as List<SpoonacularRecipe>)
                } else {
                    val spoonacularDao = spoonacularSource.spoonacularDao as SpoonacularRecipeDao_Impl
                    val database = spoonacularDao.__db
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        spoonacularDao.__insertionAdapterOfSpoonacularRecipe.insert(recipes)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
                OnSuccess(Unit)
            }
            10 -> {
                val userRequest = c as UserRequest
                val globalActionRepository = d as GlobalActionRepository
                val date = DateTime.now()
                val user = userRequest.user
                val from = AppUtils.adjustToWeekday(date, user.weekStartDay)
                // to is from plus six calendar days at the same time of day; both bounds are
                // compared inclusively as epoch milliseconds in the query below.
                val to = from.plusDays(6)
                val globalActionDao = globalActionRepository.globalActionDao as GlobalActionDao_Impl
                val userId = user.id

                // Latest global action of the user within the current week
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * from GlobalAction where GlobalAction.dateCreated >= ? AND GlobalAction.dateCreated <= ? AND GlobalAction.userId = ? ORDER BY GlobalAction.dateCreated DESC LIMIT 1",
                    3
                )
                query.bindLong(1, from.millis)
                query.bindLong(2, to.millis)
                query.bindString(3, userId)
                val database = globalActionDao.database
                database.assertNotSuspendingTransaction()
                var globalAction: GlobalAction? = null
                // The cursor and the pooled query are both released in the finally block, even if
                // reading a column throws.
                val cursor = query(database, query, false, null)
                try {
                    // getColumnIndexOrThrow throws if the result lacks the named column, so a
                    // missing column fails before any row is read.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val userIdIndex = getColumnIndexOrThrow(cursor, "userId")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val infoJsonIndex = getColumnIndexOrThrow(cursor, "infoJson")
                    val dateCreatedIndex = getColumnIndexOrThrow(cursor, "dateCreated")
                    val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
                    // Only the first row is read; with DESC and LIMIT 1 it is the newest action in
                    // the window, and an empty result leaves globalAction null.
                    if (cursor.moveToFirst()) {
                        val action = GlobalAction()
                        action.id = cursor.getString(idIndex)
                        // The nullable text columns are checked with isNull first; id, dateCreated
                        // and isSynced are read without that check, and any nonzero isSynced value
                        // maps to true.
                        action.userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                        action.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        action.infoJson = if (cursor.isNull(infoJsonIndex)) null else cursor.getString(infoJsonIndex)
                        action.dateCreated = DateTime(cursor.getLong(dateCreatedIndex))
                        action.isSynced = cursor.getInt(isSyncedIndex) != 0
                        globalAction = action
                    }
                } finally {
                    cursor.close()
                    query.release()
                }

                // The progress list is left out of the stored user snapshot
                val progressList = user.progress
                user.progress = emptyList()
                // With no action this week a new one is built from the user; otherwise the
                // existing row keeps its id, gets a fresh JSON copy of the user, is marked
                // unsynced and goes to the same insert below.
                if (globalAction == null) {
                    globalAction = GlobalAction.createObjectByUser(user)
                } else {
                    globalAction.infoJson = globalActionRepository.gson.toJson(user)
                    globalAction.isSynced = false
                }
                // Progress is restored before the insert and return, so the user inside OnSuccess
                // still carries its progress list.
                user.progress = progressList
                if (globalAction != null) {
                    val actions = arrayOf(globalAction)
                    val insertDatabase = globalActionDao.database
                    insertDatabase.assertNotSuspendingTransaction()
                    insertDatabase.beginTransaction()
                    try {
                        globalActionDao.__insertAdapterOfGlobalAction.insert(actions)
                        insertDatabase.setTransactionSuccessful()
                    } finally {
                        insertDatabase.endTransaction()
                    }
                }
                OnSuccess(user)
            }
            3 -> {
                // Lottie's o_2.d: the animation parsed from its JSON stream, cached under key.
                val inputStream = c as InputStream?
                val key = d as String?
                LottieCompositionFactory.fromJsonInputStreamSync(inputStream, key)
            }
            4 -> {
                // Lottie's o_2.h: the animation read from its zip stream, with no context.
                val zis = c as ZipInputStream?
                val jname = d as String?
                LottieCompositionFactory.fromZipStreamSync(null, zis, jname)
            }
            in 0..10 -> error("No d body for kind $b (dRest.kt)")
            else -> {
                // Any b below 0 or above 10 reaches this branch, and the progress job runs
                // synchronously inside this call().
                LoadProgressCallable(c as ProgressRepository, d as ProgressRequest).call()
            }
        }
    }
}
