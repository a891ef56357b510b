/*
 * Gives the restaurant list screen the restaurants for a user and category, plus the observed
 * current user. It extends plain ViewModel, so it has no errorHandler or disposables from a base
 * class.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.FoodRepository2
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.ext.toLiveData
import androidx.lifecycle.distinctUntilChanged as distinctValues

class RestaurantListViewModel(
        private val foodRepo: FoodRepository2,
        private val userRepository: UserRepository
) : ViewModel() {
    /**
     * The repository stream is converted straight to LiveData, with no RxUtil transformer applied.
     */
    fun getRestaurants(userId: String, category: String): LiveData<Resource<List<Restaurant>>> =
            foodRepo.getBrandFoodNoParent(userId, category).toLiveData()

    fun getUserLiveData(): LiveData<User> = userRepository.observeUser().toLiveData().distinctValues()
}
