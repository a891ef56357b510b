package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Restaurant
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

    private fun <T : Any> Observable<T>.asResource(): Observable<Resource<T>> =
        map { Resource.success(it) }
            .onErrorReturn { Resource.error(it.message, null) }
            .startWith(Resource.loading(null))
}
