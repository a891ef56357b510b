package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.HomeRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.utils.AppPreferences

/**
 * The home screen's own state: the analytics its callbacks dispatch through and the community's unread
 * notification count that its tab bar shows.
 */
class HomeFragmentViewModel(
    val userRepository: UserRepository,
    val communityRepository: CommunityRepository,
    val homeRepository: HomeRepository,
    val preferences: AppPreferences,
    val analyticsManager: AnalyticsDispatcher
) : ViewModel()
