/*
 * Handles the habits step: reports sign-up, profile, subscription and habits events to analytics,
 * starts loading activity sources with the stored access token, and creates the user's account,
 * returning its progress as LiveData.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.AnalyticsDispatcher
import analytics.HabitsUpdatedEvent
import app.analytics2.ProfileUpdate
import app.analytics2.PurchaseSubscription
import app.analytics2.SignUpSuccess
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.RxSchedulers
import app.extensions.disposeWith
import app.extensions.singleToLiveData
import com.evdanor.itb.business.repository.UserRepository
import notification.ioScheduler

class UnhealthyHabitsViewModel(
    private val activityRepository: ActivityRepository,
    private val userRepository: UserRepository,
    private val analyticsManager: AnalyticsDispatcher,
    private val preferenceUtil: AppPreferences,
) : BaseViewModel() {

    /**
     * A null user skips the three user events; the habits event is always dispatched, last.
     */
    fun logHabitEvents(user: User?) {
        user?.let {
            analyticsManager.dispatch(SignUpSuccess(it))
            analyticsManager.dispatch(ProfileUpdate(it))
            analyticsManager.dispatch(PurchaseSubscription(it))
        }
        analyticsManager.dispatch(HabitsUpdatedEvent)
    }

    fun syncHabits() {
        val token = preferenceUtil.getAccessToken()
        // Results are discarded; the subscription ends with the view model's disposables.
        activityRepository.loadActivitySources(token)
            .compose(RxSchedulers.async<Any>())
            .subscribe()
            .disposeWith(disposables)
    }

    fun saveUserLiveData(user: User): MutableLiveData<Resource<User>> {
        // Runs on the io scheduler; the returned LiveData carries the outcome as a Resource, and
        // its subscription is tied to disposables.
        return userRepository.createAccount(user)
                .doOnSubscribe { }
                .subscribeOn(ioScheduler()).singleToLiveData(disposables)
    }
}
