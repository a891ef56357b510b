package com.evdanor.itb.business.viewmodel

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.common.base.BaseViewModel
import extensions.filterThenMap
import user.UserRepository

class TrackFirstFoodServingViewModel(
    userRepository: UserRepository,
    private val foodRepository: FoodRepository,
    private val analyticsManager: AnalyticsDispatcher
) : BaseViewModel() {

    /**
     * Derived from userSubject via filterThenMap. userRepository is a constructor parameter only
     * and is not kept as a field.
     */
    val servings = userRepository.userSubject
        .filterThenMap()
}
