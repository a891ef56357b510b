package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.observeIntoNewLiveData
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.SearchGroupsCoroutine
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.repository.fetchGroups
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.SearchGroup
import community.GroupJoinHandler
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitLast

/**
 * The groups of the onboarding step, of the checklist's discover page and of the invite-to-group panel: joining and leaving through
 * the join handler, the user's groups to invite another user to, and the invitation itself.
 */
class GroupViewModel(
    groupUnreadRepository: GroupUnreadRepository,
    val userRepository: UserRepository,
    groupJoinHandler: GroupJoinHandler
) : BaseViewModel(), GroupJoinHandler by groupJoinHandler {

    val groupRepository = groupUnreadRepository

    /** Leaves the group (the onboarding list's "Leaving..." step). */
    fun observeGroupStatus(group: Group, source: String?): LiveData<Resource<Boolean>> = leaveGroup(group, source)

    /** The user's groups; one the invited user already belongs to is marked joined. */
    fun fetchGroupsForInvite(invitedUserId: String?): LiveData<Resource<List<Group>>> {
        val api = groupRepository.requestManager.api
        val theirs = if (invitedUserId == null) Observable.just(emptyList()) else api.getUserGroups(invitedUserId, 1, 100)
        return Observable.zip(api.getMyGroups(1, 100), theirs, BiFunction<List<Group>, List<Group>, List<Group>> { mine, other ->
            val ids = other.map { it.id }.toSet()
            mine.onEach { it.isJoined = it.id in ids }
        }).observeIntoNewLiveData(disposables)
    }

    fun inviteToGroup(userId: String?, groupId: String?): LiveData<Resource<BasicResponse>> =
        groupRepository.requestManager.api.inviteToGroup(userId, groupId).observeIntoNewLiveData(disposables)

    /** The discover page: the suggested groups, the first page of more groups and the groups' categories. */
    val discoverGroups = MutableLiveData<Resource<SearchGroup>>()

    fun reload() {
        discoverGroups.value = Resource.start()
        viewModelScope.launch {
            discoverGroups.value = try {
                Resource.success(SearchGroup().apply {
                    suggestGroups = groupRepository.fetchGroups()
                    moreGroups = SearchGroupsCoroutine(groupRepository, "", null, null, 1, 10).run()
                    groupCategory = groupRepository.requestManager.api.getGroupCategories().awaitLast()
                })
            } catch (e: Exception) {
                Resource.error(e.localizedMessage, null)
            }
        }
    }

    /** The discover page's next [page] of more groups, ten a page. */
    fun loadMoreGroups(page: Int): LiveData<Resource<List<Group>>> {
        val result = MutableLiveData<Resource<List<Group>>>(Resource.start())
        viewModelScope.launch {
            result.value = try {
                Resource.success(SearchGroupsCoroutine(groupRepository, "", null, null, page, 10).run())
            } catch (e: Exception) {
                Resource.error(e.localizedMessage, null)
            }
        }
        return result
    }
}
