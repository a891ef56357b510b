package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import notification.ioScheduler
import app.extensions.singleToLiveData
import androidx.lifecycle.LiveData

/**
 * syncRepository is a plain parameter, not a property, so only construction can use it.
 */
class LoginViewModel(
    private val userRepo: UserRepository,
    val activityRepository: ActivityRepository,
    val preferenceUtil: AppPreferences,
    syncRepository: InitSyncTracker
) : BaseViewModel() {
    /**
     * Logs in with the e-mail and the password, or with a Google ID token, on the io scheduler;
     * the LiveData goes through LOADING to SUCCESS with the stored user, or to ERROR.
     */
    fun login(email: String, password: String?, googleToken: String?): LiveData<Resource<User>> =
        userRepo.login(email, password, googleToken)
            .subscribeOn(ioScheduler())
            .singleToLiveData(disposables)
}
