/*
 * Serves food, recipe, tracker-item and brand data by combining DAO queries, calls through the
 * ApiClient and a keyed in-memory cache. Name searches turn user text into %-wrapped patterns for
 * the DAO. Multi-word searches send only the first word to the database and check the other words
 * in memory. Brand, restaurant, summary and recipe reads try the cache or the database first, then
 * fall back to the network through Observable.concat, and network results are written back into
 * the cache. Recent-food changes fetch the whole RecentTracks object, edit one plan's list and
 * post the whole object back. Several write methods change the objects they are given.
 */
package com.evdanor.itb.business.repository

import api2.ApiClient
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.BrandSummary
import com.evdanor.itb.common.entities.FoodV2Request
import com.evdanor.itb.common.entities.InfoJsonBox
import com.evdanor.itb.common.entities.RecentFood
import com.evdanor.itb.common.entities.RecentTracks
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.entities.RecipeRequest
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.LruCacheHolder
import app.db.dao.FoodDao
import app.db.dao.RecipeDao
import app.db.dao.SearchHistoryDao
import app.db.dao.TrackerItemDao
import domain.FoodDataSource
import domain.RecipeDataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import com.evdanor.itb.business.viewmodel.Category
import java.time.LocalDateTime
import java.util.Arrays
import java.util.Locale
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Keeps no state of its own apart from the injected collaborators. memoryCache entries are shared
 * by key across the brand, restaurant and summary methods, so when keys match, one call's network
 * result becomes another call's cached answer.
 */
class FoodRepository(
    val mFoodDao: FoodDao,
    val mTrackerDao: TrackerItemDao,
    val mRecipeDao: RecipeDao,
    val requestManager: ApiClient,
    val memoryCache: LruCacheHolder,
    val historyDao: SearchHistoryDao
) : com.bugsnag.android.internal.dag.d(5), FoodDataSource, RecipeDataSource {

    /**
     * An empty query returns the recent items for the user and plan; otherwise a pattern search
     * runs. Any exception from the DAO is printed and returned as an empty list, so callers cannot
     * tell a failure from no matches.
     */
    override suspend fun getTrackerItems(userId: String?, mealPlan: MealPlan, query: String): List<TrackerItem> {
        return try {
            val planValue = mealPlan.value
            if (query.isEmpty()) {
                mFoodDao.getRecentTrackerItems(userId, planValue)
            } else {
                // Every character outside ASCII letters and digits is removed before wrapping, so
                // "ap-ple!" becomes "%apple%", and a query made only of symbols becomes "%%".
                val fixedQuery = "%${query.replace("[^a-zA-Z0-9]".toRegex(), "")}%"
                mFoodDao.searchTrackerItems(fixedQuery, userId, planValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * The DAO query is chosen by tab. FAVORITE and RESULTS also pass FoodSource.TRASH to their
     * queries. With an empty query, RESULTS uses the plain recent-foods query instead of a name
     * match.
     */
    override fun searchFoods(query: String, userId: String, foodTabType: ActivityTab): Observable<List<Food>> {
        return if (query.isNotEmpty()) {
            if (query.contains(" ")) {
                // For "red apple", keys are [red, apple] and queryWild is [%red%, %apple%]. Only
                // the first word reaches the database, wrapped again as "%%red%%", and every word
                // is checked in memory below. Unlike the single-word path, punctuation is not
                // stripped here, and a doubled space yields an empty key that every name contains.
                val keys = query.split(" ".toRegex()).toTypedArray()
                val queryWild = Arrays.stream(keys).map { "%$it%" }.collect(Collectors.toList())

                when (foodTabType) {
                    ActivityTab.MINE -> mFoodDao.observeFoodsByName("%${queryWild[0]}%", userId)
                    ActivityTab.FAVORITE -> mFoodDao.observeFavoriteFoodsByName("%${queryWild[0]}%", userId, FoodSource.TRASH)
                    ActivityTab.RESULTS -> mFoodDao.observeRecentFoodsByName("%${queryWild[0]}%", userId, FoodSource.TRASH)
                }.flatMap { list ->
                    // Keep only foods whose name contains every search word
                    Observable.just(list.filter { t ->
                        queryWild.size < 2 || queryWild.all { q ->
                            val cleanedQuery = q.replace("%", "")
                            // This match ignores case, like the database query.
                            t.name.orEmpty().contains(cleanedQuery, ignoreCase = true)
                        }
                    })
                }
            } else {
                // A single word gets the same cleanup as in getTrackerItems, so "low-fat" becomes
                // "%lowfat%".
                val queryWild = "%${query.replace("[^a-zA-Z0-9]".toRegex(), "")}%"

                when (foodTabType) {
                    ActivityTab.MINE -> mFoodDao.observeFoodsByName(queryWild, userId)
                    ActivityTab.FAVORITE -> mFoodDao.observeFavoriteFoodsByName(queryWild, userId, FoodSource.TRASH)
                    ActivityTab.RESULTS -> mFoodDao.observeRecentFoodsByName(queryWild, userId, FoodSource.TRASH)
                }
            }
        } else {
            when (foodTabType) {
                // The bare "%" pattern is used in place of a name filter for these two tabs.
                ActivityTab.MINE -> mFoodDao.observeFoodsByName("%", userId)
                ActivityTab.FAVORITE -> mFoodDao.observeFavoriteFoodsByName("%", userId, FoodSource.TRASH)
                ActivityTab.RESULTS -> mFoodDao.observeRecentFoods(userId, FoodSource.TRASH)
            }
        }
    }

    /**
     * Uses the same word handling as the RESULTS tab of searchFoods, always against recent foods
     * with FoodSource.TRASH passed to the DAO.
     */
    override fun searchFoodResults(searchKey: String, userId: String): Observable<List<Food>> {
        return if (searchKey.isNotEmpty()) {
            if (searchKey.contains(" ")) {
                val keys = searchKey.split(" ".toRegex()).toTypedArray()
                val queryWild = Arrays.stream(keys).map { "%$it%" }.collect(Collectors.toList())

                mFoodDao.observeRecentFoodsByName("%${queryWild[0]}%", userId, FoodSource.TRASH)
                    .flatMap { list ->
                        Observable.just(list.filter { t ->
                            if (queryWild.size < 2) {
                                true
                            } else {
                                queryWild.all { q ->
                                    t.name.orEmpty().contains(q.replace("%", ""), ignoreCase = true)
                                }
                            }
                        })
                    }
            } else {
                val queryWild = "%${searchKey.replace("[^a-zA-Z0-9]".toRegex(), "")}%"
                mFoodDao.observeRecentFoodsByName(queryWild, userId, FoodSource.TRASH)
            }
        } else {
            mFoodDao.observeRecentFoods(userId, FoodSource.TRASH)
        }
    }

    /**
     * Moves the insert onto Dispatchers.IO; insertFoods on its own runs in whatever context the
     * caller is in.
     */
    override suspend fun saveFoods(foods: List<Food>) {
        withContext(Dispatchers.IO) {
            insertFoods(foods)
        }
    }

    override suspend fun insertFoods(foods: List<Food>) {
        mFoodDao.insertFoodList(foods)
    }

    /**
     * Sets userId on the passed object itself, so the caller's recipe changes too, and returns
     * that same instance.
     */
    override suspend fun saveRecipe(recipe: Recipe, userId: String): Recipe = withContext(Dispatchers.IO) {
        recipe.userId = userId
        mRecipeDao.insertRecipeArray(recipe)
        recipe
    }

    override suspend fun uploadRecipe(recipe: Recipe, userId: String): Recipe = withContext(Dispatchers.IO) {
        // A non-successful response throws ApiException with its code and message. A successful
        // response without a body falls back to the local recipe.
        val response = requestManager.api.createRecipe(RecipeRequest.fromRecipe(recipe)).await()
        if (!response.isSuccessful) throw ApiException(response.code(), response.message())
        response.body() ?: recipe
    }

    /**
     * The local copy wins: concat subscribes to the network source only after the database source
     * completes without a recipe that has a non-null id, and firstElement keeps just the first
     * recipe.
     */
    override fun getRecipe(userId: String, recipeId: String): Observable<Recipe> {
        val fromDb = Observable.create<Recipe> { emitter ->
            val recipe = mRecipeDao.getRecipe(recipeId, userId)
            if (recipe != null) {
                emitter.onNext(recipe)
            }
            emitter.onComplete()
        }

        val fromNetwork = requestManager.api.getRecipe(recipeId).toObservable()

        return Observable.concat(fromDb.filter { it.id != null }, fromNetwork)
            .firstElement()
            .toObservable()
    }

    /**
     * Loads the properties for each recipe and inserts the pair. flatMap lets several recipes be
     * in flight at once. A recipe with a null id throws inside flatMap, which ends the Completable
     * with an error.
     */
    override fun saveRecipes(listRecipes: List<Recipe>): Completable {
        return Observable.fromIterable(listRecipes)
            .flatMap { recipe -> mFoodDao.loadRecipeProperties(recipe.id!!).map { recipe to it } }
            .flatMapCompletable { (recipe, properties) ->
                Completable.fromAction { mRecipeDao.insertRecipes(listOf(recipe), properties) }
            }
    }

    /**
     * Only recipes whose isSynced differs from the target are handled. Each is flagged in place on
     * the caller's object and posted with createRecipe. Then the server body is stored, or the
     * local recipe if the body is empty. Recipes already in the target state are neither sent nor
     * saved.
     */
    override fun syncRecipes(listRecipe: List<Recipe>, isRecipeSynced: Boolean): Completable {
        return Observable.fromIterable(listRecipe)
            .filter { recipe -> recipe.isSynced != isRecipeSynced }
            .map { recipe -> recipe.apply { isSynced = isRecipeSynced } }
            .flatMapSingle { recipe ->
                if (isRecipeSynced) {
                    requestManager.api.createRecipe(RecipeRequest.fromRecipe(recipe)).map { it.body() ?: recipe }
                } else {
                    requestManager.api.createRecipe(RecipeRequest.fromRecipe(recipe)).map { it.body() ?: recipe }
                }
            }
            .flatMapCompletable { recipe ->
                Completable.fromAction { mRecipeDao.insertRecipeArray(recipe) }
            }
    }

    /**
     * The insert runs on subscription and then always calls onSuccess, so this Maybe never
     * completes empty. userId is written onto the passed recipe.
     */
    override fun syncRecipe(userId: String, recipe: Recipe): Maybe<Recipe> {
        return Maybe.create { emitter ->
            recipe.userId = userId
            mRecipeDao.insertRecipeArray(recipe)
            emitter.onSuccess(recipe)
        }
    }

    /** Uploads the recipe (the server gives a new one its id and owner), then stores what it answers. */
    override suspend fun syncRecipe(recipe: Recipe, userId: String): Recipe = saveRecipe(uploadRecipe(recipe, userId), userId)

    override suspend fun toggleFavoriteRecipe(recipe: Recipe) = ToggleFavoriteCoroutine(this, recipe).invoke()

    /**
     * Tracker items are inserted before foods. Each food is marked unsynced in place, because map
     * returns the same objects, so the caller's list carries the flag too.
     */
    override suspend fun saveTrackerItemsAndFoods(trackerItems: List<TrackerItem>, foods: List<Food>) {
        mTrackerDao.insertItems(trackerItems)
        Logger.d("BaseRepository :%s", "saveTrackerItemsToDb")

        val unsyncedFoods = foods.map { food ->
            food.isSynced = false
            food
        }
        mFoodDao.insertFoodList(unsyncedFoods)
        Logger.d("BaseRepository :%s", "saveResultsToDb")
    }

    /**
     * Nothing is written until subscription. andThen starts the recipe insert only after the
     * tracker insert completes, so an error in the first insert skips the second.
     */
    override fun saveTrackerItemsAndRecipes(trackerItems: List<TrackerItem>, listRecipes: List<Recipe>): Completable {
        val completable1 = Completable.create { emitter ->
            mTrackerDao.insertItems(trackerItems)
            emitter.onComplete()
        }

        val completable2 = Completable.create { emitter ->
            mRecipeDao.insertRecipes(listRecipes)
            emitter.onComplete()
        }

        return completable1.andThen(completable2)
    }

    override fun getBrandFoodSummaries(userId: String, category: String, parentId: String): Observable<List<BrandFood>> {
        // For userId "u1", category "snack" and parentId "42" the key is "u1brand-food-snack-42".
        // getBrandFoods builds the same key, so the two methods share cached lists.
        val cacheKey = String.format(
            Locale.getDefault(),
            userId + "brand-food-%s-%s",
            category, parentId
        )

        val fromNetwork = requestManager.api.getBrandFoods(category, parentId)
            .map { it.filterNotNull() }
            .doOnNext {
                // The list is cached after nulls are dropped and before fillLocalFoods runs, so
                // the cache holds the server data without local fill-in.
                memoryCache.put(cacheKey, it)
            }

        // Cached copy first, network only when the cache is empty
        val fromCache = memoryCache.observe(cacheKey)
            .filter { it is List<*> }

        // The network is subscribed only if the cache emits no list. fillLocalFoods then runs on
        // every result, whether cached or fresh.
        return Observable.concat(fromCache.map { it as List<BrandFood> }, fromNetwork)
            .firstElement()
            .toObservable()
            .map { brandFoods -> mFoodDao.fillLocalFoods(brandFoods) }
    }

    override fun getRestaurants(userId: String, category: String): Observable<List<Restaurant>> {
        // For category "restaurant" the key is "<userId>brand-food-restaurant-", with an empty
        // last part.
        val cacheKey = String.format(
            Locale.getDefault(),
            userId + "brand-food-%s-%s",
            category, ""
        )

        val fromNetwork = requestManager.api
            .getRestaurants(category)
            .map { it.filterNotNull() }
            .doOnSuccess { memoryCache.put(cacheKey, it) }

        // There is no firstElement here, so the network call always runs and refreshes the cache
        // even when a cached list exists. Subscribers can receive two lists.
        val fromCache = memoryCache.observe(cacheKey)
            .filter { it is List<*> }

        // Emits the cached list (if any) and then the network list
        return Observable.concat(fromCache.map { it as List<Restaurant> }, fromNetwork.toObservable())
    }

    override fun getBrandFoods(userId: String, category: String, parentId: String): Observable<List<BrandFood>> {
        val cacheKey = String.format(Locale.getDefault(), userId + "brand-food-%s-%s", category, parentId)

        val fromNetwork = requestManager.api
            .getBrandFoods(category, parentId)
            .map { it.filterNotNull() }
            .doOnNext {
                memoryCache.put(cacheKey, it)
            }

        val fromCache = memoryCache.observe(cacheKey)
            .filter { it is List<*> }

        // Uses the same cache-then-network order and key as getBrandFoodSummaries, but returns the
        // lists without fillLocalFoods.
        return Observable.concat(fromCache.map { it as List<BrandFood> }, fromNetwork)
            .firstElement()
            .toObservable()
    }

    /** The categories of a brand's or a restaurant's foods, each once, in the order the foods give them. */
    fun getBrandFoodCategories(userId: String, category: String, parentId: String): Observable<List<Category>> =
        (if (category == "restaurant") getBrandFoodSummaries(userId, category, parentId) else getBrandFoods(userId, category, parentId))
            .map { foods ->
                foods.mapNotNull { it.categoryId?.takeIf(String::isNotBlank) }
                    .distinctBy { it.trim().lowercase(Locale.ROOT) }
                    .map { Category(it.trim().lowercase(Locale.ROOT), it.trim()) }
            }

    /**
     * Filtering and sorting happen before caching, so each searchKey gets its own cached, already
     * processed summary; an empty searchKey uses the key "<userId>brand-summary".
     */
    override fun searchBrandSummary(userId: String, searchKey: String): Observable<BrandSummary> {
        val fromNetwork = requestManager.api
            .getBrandSummary()
            .map { summary -> summary.filterBy(searchKey) }
            .map { summary -> summary.sortBrands() }
            .doOnNext { memoryCache.put(userId + "brand-summary" + searchKey, it) }

        val cacheKey = userId + "brand-summary" + searchKey

        val fromCache = memoryCache.observe(cacheKey)
            .filter { it is BrandSummary }

        return Observable.concat(fromCache.map { it as BrandSummary }, fromNetwork)
            .firstElement()
            .toObservable()
    }

    override suspend fun addRecentFoods(foods: List<Food>, planType: MealPlan) {
        // Each food gets its own now() timestamp, and list order is kept, so the first food passed
        // ends up first in the plan's list.
        val recents = foods.map { RecentFood(it.id, LocalDateTime.now()) }

        // The whole RecentTracks object is fetched, the new foods go first in this plan's list
        // (newest first; setRecents drops their older entries), and the rest is sent back as fetched.
        val tracks: RecentTracks = requestManager.api.getRecents()
        tracks.setRecents(planType, recents + tracks.recentsBy(planType))
        requestManager.api.postRecentTracks(InfoJsonBox(tracks))
    }

    override suspend fun updateRecentFoods(foods: List<Food>, planType: MealPlan) {
        // Only entries already in this plan's list whose foodId matches get a fresh lastModified
        // and isUploaded = true. Foods not in the list are not added, and the other plans are
        // posted back as fetched.
        val tracks: RecentTracks = requestManager.api.getRecents()
        val trackRecentFoods = tracks.recentsBy(planType)
        val foodIds = foods.map { it.id }
        val newRecentFoods = trackRecentFoods.map {
            if (it.foodId in foodIds) {
                it.copy(lastModified = LocalDateTime.now(), isUploaded = true)
            } else {
                it
            }
        }
        tracks.setRecents(planType, newRecentFoods)
        requestManager.api.postRecentTracks(InfoJsonBox(tracks))
    }

    override suspend fun createFood(food: Food): Food {
        return requestManager.api.searchFoodV2(FoodV2Request.createFoodV2Request(food))
    }

    override suspend fun updateFood(food: Food): Food {
        return requestManager.api.createFood(food).awaitFirst()
    }

    /**
     * A null recipe id is sent as an empty string. The response is merged into the recipe through
     * toShareProperties with the same type.
     */
    override suspend fun loadRecipeProperties(recipe: Recipe, type: Int): Recipe {
        return requestManager.api
            .rateRecipe(recipe.id ?: "", type)
            .map { properties -> recipe.toShareProperties(properties, type) }
            .await()
    }

    override suspend fun getRestaurantFoods(restaurantId: String): Restaurant {
        // This is the same key that getRestaurants builds for category "restaurant" when its
        // userId is the signed-in user's id, so either call fills the cache for the other.
        val cacheKey = String.format(
            Locale.getDefault(),
            ChecklistPrefsHolder.defaultInstance.accessToken + "brand-food-%s-%s",
            "restaurant", ""
        )

        // The restaurant list comes from the cache if present; otherwise it comes from the
        // network, which also fills the cache.
        val fromNetwork = requestManager.api
            .getRestaurants("restaurant")
            .map { it.filterNotNull() }
            .doOnSuccess { memoryCache.put(cacheKey, it) }

        val fromCache = memoryCache.observe(cacheKey)
            .filter { it is List<*> }

        // awaitFirst throws NoSuchElementException when no restaurant has the requested id.
        return Observable.concat(fromCache.map { it as List<Restaurant> }, fromNetwork.toObservable())
            .firstElement()
            .toObservable()
            .flatMap { restaurants ->
                Observable.fromIterable(restaurants).filter { it.id == restaurantId }
            }
            .awaitFirst()
    }

    /**
     * The query is wrapped in % as it is, without the character cleanup the food searches apply,
     * and the DAO runs on subscription. It differs from searchRecipeRecentFavorite only in the
     * boolean passed to searchRecipes.
     */
    fun searchRecipeRecentlyAdded(query: String, userId: String): Observable<List<Recipe>> =
        rxSingle { mRecipeDao.searchRecipes(userId, "%$query%", false) }.toObservable()

    fun searchRecipeRecentFavorite(query: String, userId: String): Observable<List<Recipe>> =
        rxSingle { mRecipeDao.searchRecipes(userId, "%$query%", true) }.toObservable()

    /** Stores the picked recipes, each marked favorite or not and unsynced, so a later sync sends them. */
    fun addRecipes(recipes: List<Recipe>, isFavorite: Boolean): Completable {
        // The flags are set at once on the caller's objects, even if the returned Completable is
        // never subscribed; the database write happens only on subscription.
        recipes.forEach {
            it.isFavorite = isFavorite
            it.isSynced = false
        }
        return saveRecipes(recipes)
    }
}
