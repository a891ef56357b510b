package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.HealthSyncRepository
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.utils.AppPreferences
import user.UserRepository

/**
 * syncRepository is a plain parameter, not a property, so it is usable only during construction.
 */
class LandingViewModel(
    private val preferenceUtil: AppPreferences,
    private val trackerRepository: HealthSyncRepository,
    private val userRepository: UserRepository,
    syncRepository: InitSyncTracker
): BaseViewModel()
