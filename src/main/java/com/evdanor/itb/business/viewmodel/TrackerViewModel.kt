package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.HealthSyncRepository
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.RxSchedulers
import flows.toFlow
import logging.EventLogger
import org.joda.time.DateTime
import user.UserRepository

class TrackerViewModel(
    private val trackerRepository: HealthSyncRepository,
    foodRepository: FoodRepository,
    preferenceUtil: AppPreferences,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * DateTime.now() is evaluated when the user load emits, not when this model is built.
     */
    init {
        // The converted LiveData is not kept
        userRepository.loadUser()
            .flatMapObservable { trackerRepository.getDailyTrackerItems(DateTime.now()) }
            .subscribeOn(RxSchedulers.provider().io())
            .observeOn(RxSchedulers.provider().ui())
            .toFlow()
            .asLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        EventLogger(0).log("onCleared")
        di.c.h("TrackerViewModel").a("onCleared")
        // The tracker repository is cleared after both teardown logs, once the base class has
        // finished its own cleanup.
        trackerRepository.clear()
    }
}
