package com.evdanor.itb.business.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.bean.FilterUserGroupBean
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.utils.ActionResult
import community.GroupJoinHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The groups a user belongs to (UserGroupsFragment), written from its callers: LoadUserGroupsCoroutine fills
 * groupsList and the flows that the screen's collectors read; joining and leaving go through the join handler.
 */
class UserGroupsViewModel(
    val userRepository: UserRepository,
    groupUnreadRepository: GroupUnreadRepository,
    groupJoinHandler: GroupJoinHandler,
) : BaseViewModel(), GroupJoinHandler by groupJoinHandler {

    val groupRepository = groupUnreadRepository

    /** The user and search key of the list shown; refreshGroups loads it again. */
    val filter = FilterUserGroupBean()

    val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = loadingState
    val groupsList = mutableListOf<GroupWithNotificationCount>()

    /** The whole list, each time it changes. */
    val unreadCountFlow = MutableSharedFlow<List<GroupWithNotificationCount>>(replay = 1)

    /** A joined group whose unread posts were counted. */
    val groupEventFlow = MutableSharedFlow<GroupWithNotificationCount>(extraBufferCapacity = 64)

    /** A load's error text. */
    val postFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The profile check before joining, as the group screens make it. */
    fun getGroupsList(context: Context, requiresPro: Boolean): LiveData<ActionResult> =
        MutableLiveData(profileStatus(userRepository.user, requiresPro))

    /** Loads the user's groups of [filter] again, from an empty list. */
    fun refreshGroups() {
        groupsList.clear()
        viewModelScope.launch { LoadUserGroupsCoroutine(this@UserGroupsViewModel, filter, filter.userId.orEmpty()).run() }
    }

    /** Counts each joined group's unread posts and emits the groups that have some. */
    suspend fun refreshUnreadCounts(
        items: List<GroupWithNotificationCount>,
        collector: MutableSharedFlow<GroupWithNotificationCount>
    ) {
        for (item in items) {
            val id = item.group.id
            if (id != null && item.group.isJoined) {
                item.count = groupRepository.requestUnreadCount(id).amount
                if (item.count > 0) {
                    collector.emit(item)
                }
            }
        }
    }
}
