package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.GroupRequestRepo
import community.CommunityHandler
import ff.b_2

/**
 * Every CommunityHandler member is forwarded to the injected communityHandler; this class adds no
 * behaviour to them.
 */
class NotificationViewModel(
    private val repository: CommunityRepository,
    private val groupsRepository: GroupRequestRepo,
    private val communityHandler: CommunityHandler
) : ViewModel(), CommunityHandler by communityHandler {

    private val disposables = b_2()
    private val notificationsLiveData = MutableLiveData<Any>()

    private var pendingCount: Int = 0

    /**
     * Disposing here ends disposables together with this ViewModel; it is not used afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
