package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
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
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class TrackerViewModel(
    private val trackerRepository: HealthSyncRepository,
    private val foodRepository: FoodRepository,
    preferenceUtil: AppPreferences,
    val userRepository: UserRepository,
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

    /** The signed-in user, again on each change of it. */
    fun userLiveData(): LiveData<User> =
        userRepository.observeUser().subscribeOn(ioScheduler()).observeOn(mainScheduler()).toFlow().asLiveData()

    /** Stores [food] as a food of the user's own, unsynced for the next sync; [done] runs once it is stored. */
    fun createFood(food: Food, done: () -> Unit) {
        food.isSynced = false
        rxCompletable(Dispatchers.IO) { foodRepository.saveFoods(listOf(food)) }
            .observeOn(mainScheduler()).subscribe({ done() }, { it.printStackTrace() })
    }

    /** Stores [food] as [createFood] does and tracks it with [item]; [done] runs once both are stored. */
    fun createAndTrackFood(item: TrackerItem, food: Food, done: () -> Unit) {
        food.isSynced = false
        trackerRepository.saveFoodTrackerItem(food, item).subscribeOn(ioScheduler())
            .observeOn(mainScheduler()).subscribe({ done() }, { it.printStackTrace() })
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
