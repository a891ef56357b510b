package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.ActivityRepository
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.common.base.BaseViewModel
import user.UserRepository

/**
 * Holds activity, progress and user repositories. The class declares no members beyond
 * BaseViewModel.
 */
class TrackActivityViewModel(
    private val activityRepository: ActivityRepository,
    private val progressRepository: ProgressRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

}
