package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.BrandSummary
import com.evdanor.itb.common.entities.Pagination
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.entities.SearchFood
import com.evdanor.itb.common.entities.ZeroBitesPagination
import com.evdanor.itb.common.entities.ZeroBitesSearch
import com.google.gson.Gson
import notification.ApplicationHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * The brand-food reads and saves of the old tracker list screens, written from their view models'
 * calls: each read hands on to FoodRepository and wraps its lists in a Resource (loading first,
 * an error as Resource.error); the saves are FoodRepository's suspending saves as Rx types.
 */
class FoodRepository2(private val foodRepository: FoodRepository) {

    fun getBrandFoodWithParent(userId: String, category: String, parentId: String): Observable<Resource<List<BrandFood>>> =
        foodRepository.getBrandFoods(userId, category, parentId).asResource()

    fun getBrandFoodNoParent(userId: String, category: String): Observable<Resource<List<Restaurant>>> =
        foodRepository.getRestaurants(userId, category).asResource()

    /** The parent's foods grouped under their top-level entries, as BrandFoodTreeMapper builds them. */
    @Suppress("UNCHECKED_CAST")
    fun getRestaurantWithFoods(userId: String, category: String, parentId: String): Observable<Resource<Map<BrandFood, List<BrandFood>>>> =
        foodRepository.getBrandFoods(userId, category, parentId)
            .map { BrandFoodTreeMapper(foodRepository, 0).invoke(it) as Map<BrandFood, List<BrandFood>> }
            .asResource()

    fun saveFoods(foods: List<Food>): Completable = rxCompletable { foodRepository.saveFoods(foods) }

    fun saveTrackerList(trackerItems: List<TrackerItem>, foods: List<Food>): Single<Unit> =
        rxSingle { foodRepository.saveTrackerItemsAndFoods(trackerItems, foods) }

    /** One page (from 1) of the server's search for the term. */
    fun searchFoodList(term: String, page: Int, pageSize: Int): Observable<List<Food>> =
        remoteSearch(term).map { pageOf(it, page, pageSize) }

    /** One page of the server's search, with its pagination. */
    fun searchFood(term: String, page: Int, pageSize: Int): Observable<SearchFood> =
        remoteSearch(term).map { searchPage(it, page, pageSize) }

    /** A smart-search user's term goes to the natural-language search, anyone else's to the plain search. */
    fun smartSearchFoods(isSmartSearch: Boolean, term: String, page: Int, pageSize: Int): Observable<SearchFood> =
        (if (isSmartSearch) foodRepository.requestManager.api.searchFoodByNaturalLanguage(term) else remoteSearch(term))
            .map { searchPage(it, page, pageSize) }

    /** The server's first results for the term, and the user's own foods that match it. */
    fun searchFoodForUser(term: String, user: User, pageSize: Int): Observable<SearchFood> =
        remoteSearch(term).map { searchPage(it, 1, pageSize) }
            .zipWith(searchMyFoods(term, user.id).take(1)) { search, mine -> search.apply { this.mine = mine } }

    /** One page of the zero-Bites foods (the server's list takes no location). */
    fun zeroBitesSearch(longitude: String, latitude: String, page: Int, pageSize: Int): Observable<ZeroBitesSearch> =
        rxSingle { foodRepository.requestManager.api.getZeroBiteFoods() }.toObservable().map {
            ZeroBitesSearch(ZeroBitesPagination(page, pageSize, totalPages(it.size, pageSize)), pageOf(it, page, pageSize).toMutableList())
        }

    fun searchResultFoods(term: String, userId: String): Observable<List<Food>> = foodRepository.searchFoodResults(term, userId)

    fun searchMyFoods(term: String, userId: String): Observable<List<Food>> = foodRepository.searchFoods(term, userId, ActivityTab.MINE)

    fun searchFavoriteFoods(term: String, userId: String): Observable<List<Food>> =
        foodRepository.searchFoods(term, userId, ActivityTab.FAVORITE)

    fun searchFavoriteRecipes(term: String, userId: String): Observable<List<Recipe>> = foodRepository.searchRecipeRecentFavorite(term, userId)

    fun searchRecipes(term: String, userId: String): Observable<List<Recipe>> = foodRepository.searchRecipeRecentlyAdded(term, userId)

    fun trackRecipes(trackerItems: List<TrackerItem>, recipes: List<Recipe>): Completable =
        foodRepository.saveTrackerItemsAndRecipes(trackerItems, recipes)

    /** Marks the user's foods of these ids deleted and unsynced, so the sync sends the deletion; true once stored. */
    fun deleteFoods(foodIds: List<String>, userId: String): Single<Boolean> = Single.fromCallable {
        val foods = foodIds.mapNotNull { foodRepository.mFoodDao.getFoodById(it) }.filter { it.userId == userId }
        foods.forEach {
            it.isDeleted = true
            it.isSynced = false
        }
        foodRepository.mFoodDao.insertFoodList(foods)
        true
    }

    /** The server's brands matching the name, sorted; a category (beer, snack, restaurant) keeps that list alone. */
    fun fetchBrandSummary(brandName: String, category: String): Observable<BrandSummary> =
        foodRepository.requestManager.api.getBrandSummary().map { it.filterBy(brandName).sortBrands() }.map {
            when (category) {
                "beer" -> it.apply { snack = emptyList(); restaurant = emptyList() }
                "snack" -> it.apply { beer = emptyList(); restaurant = emptyList() }
                "restaurant" -> it.apply { beer = emptyList(); snack = emptyList() }
                else -> it
            }
        }

    fun fetchRestaurants(userId: String, category: String): Observable<List<Restaurant>> = foodRepository.getRestaurants(userId, category)

    /** The foods of a JSON list bundled in the app's assets. */
    fun loadFoodsFromAsset(fileName: String): Observable<List<Food>> =
        Observable.create(CallbackDispatcher2(25, fileName, ApplicationHolder.INSTANCE))
            .map { Gson().fromJson(it as String, Array<Food>::class.java).toList() }

    fun removeRecipes(recipes: List<Recipe>): Completable = rxCompletable { foodRepository.mRecipeDao.deleteRecipes(recipes) }

    fun updateRecipesFavorite(recipes: List<Recipe>, isFavorite: Boolean): Completable = foodRepository.addRecipes(recipes, isFavorite)

    private fun remoteSearch(term: String): Observable<List<Food>> =
        rxSingle { foodRepository.requestManager.api.searchFood(term) }.toObservable()

    private fun totalPages(count: Int, pageSize: Int): Int = if (pageSize <= 0) 1 else (count + pageSize - 1) / pageSize

    private fun <T> pageOf(items: List<T>, page: Int, pageSize: Int): List<T> =
        if (pageSize <= 0) items else items.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize)

    private fun searchPage(foods: List<Food>, page: Int, pageSize: Int): SearchFood = SearchFood().apply {
        results = pageOf(foods, page, pageSize)
        pagination = Pagination.createPagination(page, pageSize).also { it.totalPage = totalPages(foods.size, pageSize) }
    }

    private fun <T : Any> Observable<T>.asResource(): Observable<Resource<T>> =
        map { Resource.success(it) }
            .onErrorReturn { Resource.error(it.message, null) }
            .startWith(Resource.loading(null))
}
