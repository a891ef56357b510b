/*
 * Exposes to a screen, as LiveData, the observed current user, a brand food list for a user,
 * category and parent id, and two save operations for chosen foods and their tracker items. Every
 * call turns a repository Rx stream into LiveData, and the two save calls hand the base class
 * errorHandler to that conversion.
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

class BeerListViewModel(
        private val foodRepository: FoodRepository2,
        private val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * distinctUntilChanged drops an emission equal to the previous one, so observers are not
     * notified again when the repository repeats an unchanged user.
     */
    fun getUserLiveData(): LiveData<User> = userRepository.observeUser().toLiveData().distinctValues()
    fun getBrandFoods(userId: String, category: String, parentId: String): LiveData<Resource<List<BrandFood>>> =
            foodRepository.getBrandFoodWithParent(userId, category, parentId).compose(RxUtil.io_main()).toLiveData()
    fun saveFoods(foods: List<Food>): LiveData<Boolean> = foodRepository.saveFoods(foods).compose(RxUtil.completable_io_main<Unit>()).toCompletionLiveData(errorHandler)
    /**
     * Save tracker items for the selected foods
     */
    fun saveTrackerItems(trackerItems: List<TrackerItem>, selectedFoods: List<Food>): LiveData<Unit> =
            foodRepository.saveTrackerList(trackerItems, selectedFoods).compose(RxUtil.single_io_main()).toResultLiveData(errorHandler)
}
