package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import app.profile.ApiCallback2
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.TrackerItem
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.ApiSingleObserver
import notification.ioScheduler

/**
 * The redeem screen's view model: the user to redeem for, and the save of the redeemed tracker item.
 */
class TrackExtraViewModel(
    @JvmField val userRepository: UserRepository,
    private val trackerRepository: TrackerRepository
) : ViewModel() {
    /** Stores [trackItem] (unsynced, for the next sync) and answers [callback] on the main thread. */
    fun save(trackItem: TrackerItem, callback: ApiCallback2<Any>) {
        trackerRepository.saveTrackerItem(trackItem).toSingleDefault<Any>(trackItem).toObservable()
            .subscribeOn(ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSingleObserver(callback))
    }
}
