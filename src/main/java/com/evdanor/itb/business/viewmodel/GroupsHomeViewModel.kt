package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.SearchGroupsCoroutine
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.repository.fetchGroups
import com.evdanor.itb.business.repository.getGroupsCoroutine
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import community.GroupJoinHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus

/**
 * The community's groups tab (GroupsHomeFragment): the user's groups with each one's unread posts,
 * and more groups to discover (the recommended ones, then the search pages), joined or left from
 * their rows. Written from the fragment's calls.
 */
class GroupsHomeViewModel(
    val userRepository: UserRepository,
    val groupRepository: GroupUnreadRepository,
    groupJoinHandler: GroupJoinHandler,
) : BaseViewModel(), GroupJoinHandler by groupJoinHandler {

    val isRefreshing = MutableLiveData(false)
    /** Whether the tab's group search shows; HomeFragmentRunnable's action 1 hides it. */
    val searchVisible = MutableLiveData(false)
    var pageIndex = 1

    /** More groups, the ones the user has not joined. */
    val groups = mutableListOf<GroupWithNotificationCount>()
    val groupPosts = mutableListOf<Post>()
    /** The user's groups with new posts. */
    val updateds = mutableListOf<GroupWithNotificationCount>()
    val myGroups = mutableListOf<GroupWithNotificationCount>()

    val groupsFlow = MutableStateFlow<List<GroupWithNotificationCount>>(emptyList())
    val updatedGroupsFlow = MutableStateFlow<List<GroupWithNotificationCount>>(emptyList())
    val loadStatusFlow = MutableStateFlow<Status?>(null)
    val toastFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val joinFlow = MutableSharedFlow<Group>(extraBufferCapacity = 1)
    // The tab's group posts belong to another form of the screen; no adapter in the tree shows them.
    val postsFlow = emptyFlow<List<Post>>()
    // No navigation graph is in the app; nothing is navigated to.
    val navigationFlow = emptyFlow<Int>()
    val unreadEvents = MutableSharedFlow<GroupWithNotificationCount>(extraBufferCapacity = 64)

    suspend fun loadGroups() {
        isRefreshing.value = true
        pageIndex = 1
        try {
            val mine = groupRepository.getGroupsCoroutine().map { GroupWithNotificationCount(it, 0) }
            myGroups.clear()
            myGroups.addAll(mine)
            updatedGroupsFlow.value = mine
            groups.clear()
            groups.addAll(groupRepository.fetchGroups().map { GroupWithNotificationCount(it, 0) })
            groupsFlow.value = groups.toList()
            loadStatusFlow.value = Status.SUCCESS
            // The unread counts follow, one group at a time.
            updateds.clear()
            for (item in groupRepository.getUnreadCount(mine.map { it.group })) {
                if (item.count > 0) updateds.add(item)
                unreadEvents.emit(item)
            }
        } catch (e: Exception) {
            loadStatusFlow.value = Status.ERROR
            errorFlow.emit(e.localizedMessage ?: e.toString())
        }
        isRefreshing.value = false
    }

    /** The next page of groups to discover. */
    suspend fun loadMoreGroups() {
        isRefreshing.value = true
        try {
            val known = (groups + myGroups).map { it.group.id }.toSet()
            val page = SearchGroupsCoroutine(groupRepository, "", null, null, pageIndex, 10).run()
            groups.addAll(page.filter { !it.isJoined && it.id !in known }.map { GroupWithNotificationCount(it, 0) })
            groupsFlow.value = groups.toList()
            loadStatusFlow.value = Status.SUCCESS
        } catch (e: Exception) {
            loadStatusFlow.value = Status.ERROR
            errorFlow.emit(e.localizedMessage ?: e.toString())
        }
        isRefreshing.value = false
    }

    fun reload() {
        viewModelScope.launch { loadMoreGroups() }
    }

    /** A group's join button: joins a group the user is not in, else leaves it. */
    fun onGroupClick(group: Group) {
        viewModelScope.launch {
            try {
                if (!group.isJoined) {
                    if (groupRepository.awaitReadStatus(group, "Groups - More Groups")) {
                        group.isJoined = true
                        group.memberAmount++
                        groups.removeAll { it.group.id == group.id }
                        groupsFlow.value = groups.toList()
                        myGroups.add(GroupWithNotificationCount(group, 0))
                        joinFlow.emit(group)
                    }
                } else if (groupRepository.awaitUnreadPosts(group, "Groups - My Groups")) {
                    group.isJoined = false
                    group.memberAmount--
                    EventBus.getDefault().post(CommunityEvents.GroupEvent(CommunityEvents.Status.DELETE, group))
                }
            } catch (e: Exception) {
                toastFlow.emit(e.localizedMessage ?: e.toString())
            }
        }
    }

    // The compose bar's screen is reached through the navigation graph, which the app lacks.
    fun onComposeClick() = Unit
}
