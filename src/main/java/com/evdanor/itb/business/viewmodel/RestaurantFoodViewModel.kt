/*
 * Supplies the restaurant food screen with the current user, both as observed LiveData and as a
 * direct read. It also loads a map whose keys are BrandFood entries and whose values are BrandFood
 * lists, and offers save calls for foods and tracker items. Loading and saving follow the same
 * repository-to-LiveData path, with errorHandler given to the save conversions.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import com.evdanor.itb.business.repository.FoodRepository2
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.ext.toLiveData
import com.evdanor.itb.common.ext.toCompletionLiveData
import com.evdanor.itb.common.ext.toResultLiveData
import androidx.lifecycle.distinctUntilChanged as distinctValues
import com.evdanor.itb.common.utils.RxUtil

class RestaurantFoodViewModel(private val foodRepo: FoodRepository2, private val userRepository: UserRepository) : BaseViewModel() {
    fun getUserLiveData(): LiveData<User> = userRepository.observeUser().toLiveData().distinctValues()
    /**
     * The !! throws NullPointerException when the repository has no current user, so read this
     * only once a user is known to exist.
     */
    val currentUser: User
        get() = userRepository.currentUser()!!

    fun getRestaurantFoodsWithParent(
            userId: String,
            category: String,
            parentId: String
    ): LiveData<Resource<Map<BrandFood, List<BrandFood>>>> =
            foodRepo.getRestaurantWithFoods(userId, category, parentId)
                    .compose(RxUtil.io_main())
                    .toLiveData()

    fun saveFoods(foods: List<Food>): LiveData<Boolean> = foodRepo.saveFoods(foods).compose(RxUtil.completable_io_main<Unit>()).toCompletionLiveData(errorHandler)
    fun saveTrackerItems(trackerItems: List<TrackerItem>, foods: List<Food>): LiveData<Unit> =
            foodRepo.saveTrackerList(trackerItems, foods).compose(RxUtil.single_io_main()).toResultLiveData(errorHandler)
}
