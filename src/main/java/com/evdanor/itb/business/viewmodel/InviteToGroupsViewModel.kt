package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.Group
import community.CommunityHandler
import di.Logger2
import io.reactivex.Observable
import app.extensions.observeIntoNewLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.awaitLast
import kotlinx.coroutines.rx2.rxObservable

/**
 * CommunityHandler calls are forwarded to the injected communityHandler.
 */
class InviteToGroupsViewModel(
    private val communityGroupRepository: GroupUnreadRepository,
    private val communityHandler: CommunityHandler
) : BaseViewModel(), CommunityHandler by communityHandler {
    /**
     * Callers add and remove the chosen users here.
     */
    val selectedUsers = mutableListOf<CommunityUserState>()

    /** The user's groups as last listed, kept in step with the group events. */
    private val groupList = mutableListOf<Group>()

    /** The current user's groups to invite userId into; a group userId is already in shows as joined. */
    fun groups(userId: String): Observable<List<Group>> = rxObservable {
        val api = communityGroupRepository.requestManager.api
        val theirs = api.searchMyGroups(userId, "", 1, Int.MAX_VALUE).mapTo(HashSet()) { it.id }
        val mine = api.getMyGroups(1, Int.MAX_VALUE).awaitLast().onEach { it.isJoined = it.id in theirs }
        groupList.clear()
        groupList.addAll(mine)
        send(mine)
    }

    /** Sends userId an invitation to the group (the server tells them in their inbox); the resource tells how it went. */
    fun inviteToGroup(userId: String, groupId: String?) =
        communityGroupRepository.requestManager.api.inviteToGroup(userId, groupId)
            .subscribeOn(Schedulers.io()).observeIntoNewLiveData(disposables)

    fun addGroup(group: Group) {
        groupList.add(group)
    }

    fun updateOrAdd(group: Group) {
        val index = groupList.indexOfFirst { it.id == group.id }
        if (index >= 0) groupList[index] = group else groupList.add(group)
    }

    fun removeGroup(group: Group) {
        groupList.removeAll { it.id == group.id }
    }
}
