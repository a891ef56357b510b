package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.HomeRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.utils.AppPreferences
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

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
) : ViewModel() {

    /** A friend's invitation link (deep link 9) carries the inviter's id: the user accepts the invitation. */
    fun handleDeepLinkUserId(inviterId: String?) {
        communityRepository.requestManager.api.acceptInvitation(inviterId ?: return)
            .subscribeOn(Schedulers.io()).subscribe({}, Timber::e)
    }
}
