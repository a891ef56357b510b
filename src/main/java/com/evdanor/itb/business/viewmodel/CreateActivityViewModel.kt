package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.business.repository.UserRepository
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

    /**
     * Disposing after super.onCleared cancels pending subscriptions. Anything added to disposables
     * afterwards is disposed immediately.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
