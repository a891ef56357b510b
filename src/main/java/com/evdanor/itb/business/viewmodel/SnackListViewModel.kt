/*
 * Serves the snack list screen at two levels: getRestaurants loads Restaurant entries for a user
 * and category without a parent id, and getBrandFoodsWithParent loads the BrandFood entries under
 * one parent id. The user LiveData and the two save calls follow the same pattern as the other
 * food screens, with errorHandler handed to the save conversions.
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
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.ext.toLiveData
import com.evdanor.itb.common.ext.toCompletionLiveData
import com.evdanor.itb.common.ext.toResultLiveData
import androidx.lifecycle.distinctUntilChanged as distinctValues
import com.evdanor.itb.common.utils.RxUtil

class SnackListViewModel(private val foodRepo: FoodRepository2,
                         private val userRepository: UserRepository) : BaseViewModel() {
    fun getUserLiveData(): LiveData<User> = userRepository.observeUser().toLiveData().distinctValues()
    fun getRestaurants(
            userId: String, category: String
    ): LiveData<Resource<List<Restaurant>>> =
            foodRepo.getBrandFoodNoParent(userId, category)
                    .compose(RxUtil.io_main())
                    .toLiveData()

    fun getBrandFoodsWithParent(
            id: String,
            category: String,
            parentId: String
    ): LiveData<Resource<List<BrandFood>>> =
            foodRepo.getBrandFoodWithParent(id, category, parentId)
                    .compose(RxUtil.io_main())
                    .toLiveData()

    /**
     * saveFoods and saveTrackerItems are independent calls, each returning its own LiveData, so a
     * caller that needs the foods stored before the tracker items must wait for the first result
     * before starting the second.
     */
    fun saveFoods(foods: List<Food>): LiveData<Boolean> = foodRepo.saveFoods(foods).compose(RxUtil.completable_io_main<Unit>()).toCompletionLiveData(errorHandler)
    fun saveTrackerItems(trackerItems: List<TrackerItem>, foods: List<Food>): LiveData<Unit> =
            foodRepo.saveTrackerList(trackerItems, foods).compose(RxUtil.single_io_main()).toResultLiveData(errorHandler)
}
