package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsDispatcher
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.RequestManagerRepository
import io.reactivex.disposables.CompositeDisposable
import notification.RxSchedulers as RxSchedulersKt
import com.evdanor.itb.business.repository.UserRepository

class ProfileViewModel(
    val promoCodeRepository: RequestManagerRepository,
    private val analyticsManager: AnalyticsDispatcher,
    private val userRepository: UserRepository,
    promocodeRepo: com.evdanor.itb.business.repository.RequestManagerRepository,
    private val schedulers: RxSchedulersKt
) : ViewModel() {

    /**
     * Subscriptions added here are disposed in onCleared, so they do not outlive the view model.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
