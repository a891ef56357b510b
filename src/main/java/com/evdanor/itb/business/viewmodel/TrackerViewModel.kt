package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.TrackerRepository as HealthSyncRepository
import com.evdanor.itb.common.utils.AppPreferences
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.asFlow as toFlow
import notification.ioScheduler
import notification.mainScheduler
import org.joda.time.DateTime
import com.evdanor.itb.business.repository.UserRepository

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
        userRepository.currentUser
            .flatMapObservable { trackerRepository.getDailyTrackerItems(DateTime.now()) }
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .toFlow()
            .asLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        logging.Logger2.log("onCleared")
        di.Logger2.tag("TrackerViewModel").d("onCleared")
        // The tracker repository is cleared after both teardown logs, once the base class has
        // finished its own cleanup.
        (trackerRepository.b as CompositeDisposable).clear()
    }
}
