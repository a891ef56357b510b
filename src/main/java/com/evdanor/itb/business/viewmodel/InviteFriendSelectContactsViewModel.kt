/*
 * Backs the contact invite screen: it reads the current user, records three kinds of analytics
 * events, follows chosen users and matches device contacts. followUsers returns its outcome as
 * Resource LiveData and raises the local following count on a successful response.
 * loadContactUsers instead pushes its result to a callback listener and keeps its subscription in
 * the base class disposables.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import com.evdanor.itb.business.repository.ReadContactRepository
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.ContactUser
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.ext.toResourceLiveData
import com.evdanor.itb.common.utils.RxUtil
import com.evdanor.itb.common.utils.analytics.AnalyticsEvents
import com.evdanor.itb.common.utils.analytics.Analytics2
import listener.ResultListener
import observer.ListenerObserver

class InviteFriendSelectContactsViewModel(private val userRepository: UserRepository,
                                          private val communityRepository: CommunityRepository,
                                          private val readContactRepository: ReadContactRepository,
                                          private val analyticsManager: Analytics2)
    : BaseViewModel() {
    val user: User
        get() = userRepository.currentUser()

    /**
     * Records an invite-sent event with the channel fixed to SMS, together with the source screen
     * and how many invites went out.
     */
    fun trackSmsInvite(source: String, inviteCount: Int) {
        analyticsManager.track(AnalyticsEvents.InvitesSent(source, inviteCount, "SMS"))
    }

    /**
     * Sent as a FoodSearchEvent named Invite Contacts, with the caller's params passed through
     * unchanged.
     */
    fun trackContactsInvite(source: String, params: Map<String, String>) {
        analyticsManager.track(AnalyticsEvents.FoodSearchEvent("Invite Contacts", source, params))
    }

    fun trackContactsListViewed() {
        analyticsManager.track(AnalyticsEvents.PageViewed(true, "Contacts List"))
    }

    /**
     * A null userIds list is still forwarded to the repository, and the count update below then
     * adds 0. With three ids and a successful response the count rises by 3 before the result
     * reaches the LiveData.
     */
    fun followUsers(userIds: List<String>?): LiveData<Resource<BasicResponse>> {
        return communityRepository
                .followUsers(userIds)
                .doOnNext { response ->
                    // On success the following count grows by the number of users followed
                    if (response.success) {
                        userRepository.increaseFollowingCount(userIds?.size ?: 0)
                    }
                }
                .compose(RxUtil.io_main()).toResourceLiveData(errorHandler)
    }

    fun loadContactUsers(deviceId: String, contactList: List<ContactUser>,
                         groupId: String, listener: ResultListener<List<ContactUser>>) {
        // Results go to listener through ListenerObserver rather than LiveData; the subscription
        // is disposed when this view model is cleared.
        readContactRepository.matchContacts(deviceId, contactList, groupId)
                .compose(RxUtil.io_main())
                .doOnSubscribe { disposables.add(it) }
                .subscribe(ListenerObserver(listener))
    }
}
