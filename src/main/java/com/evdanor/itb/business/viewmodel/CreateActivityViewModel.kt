/*
 * Saves an Activity through the activity DAO as a Completable that runs on the injected work
 * scheduler once a caller subscribes to it. The view model owns a CompositeDisposable and disposes
 * it when cleared.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Activity
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import notification.RxSchedulers as AppSchedulers

@StabilityInferred(parameters = 0)
class CreateActivityViewModel(
    val activityRepository: ActivityRepository,
    val progressRepository: ProgressRepository,
    val userRepository: UserRepository,
    val schedulers: AppSchedulers,
) : ViewModel() {
    val disposables = CompositeDisposable()

    /** Stores [activity] as one of its user's own activities (the create screen's save). */
    fun saveActivity(activity: Activity): Completable =
        Completable.fromAction { activityRepository.activityDao.insertAll(activity) }.subscribeOn(schedulers.workScheduler())

    /**
     * Disposing here cancels everything callers added to disposables; anything added afterwards is
     * disposed at once.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
