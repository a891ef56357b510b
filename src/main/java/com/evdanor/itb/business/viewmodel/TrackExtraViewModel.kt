package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.HealthSyncRepository
import user.UserRepository

/**
 * Keeps the user and health sync repositories and declares no members.
 */
class TrackExtraViewModel(
    private val userRepository: UserRepository,
    private val trackerRepository: HealthSyncRepository
) : ViewModel()
