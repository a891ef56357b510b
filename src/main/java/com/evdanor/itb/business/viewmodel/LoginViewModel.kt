package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.business.repository.UserRepository

/**
 * syncRepository is a plain parameter, not a property, so only construction can use it.
 */
class LoginViewModel(
    private val userRepo: UserRepository,
    private val activityRepository: ActivityRepository,
    private val preferenceUtil: AppPreferences,
    syncRepository: InitSyncTracker
) : BaseViewModel()
