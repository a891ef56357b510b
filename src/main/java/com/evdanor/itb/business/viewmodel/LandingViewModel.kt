/*
 * Holds the preferences, tracker and user repositories as public properties and declares no
 * members of its own.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.business.repository.UserRepository

/**
 * syncRepository is a plain constructor parameter, so it is not kept as a property.
 */
class LandingViewModel(
    val preferenceUtil: AppPreferences,
    val trackerRepository: TrackerRepository,
    val userRepository: UserRepository,
    syncRepository: InitSyncTracker
): BaseViewModel()
