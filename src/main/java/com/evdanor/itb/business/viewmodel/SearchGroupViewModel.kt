/*
 * Backs the group search screen by wrapping group repository calls in LiveData: search groups,
 * paged listing, keyword search, and joining or leaving one or several groups. A single join
 * updates the Group in place and broadcasts it on the EventBus, whereas the batch join and leave
 * calls only relay the repository result. Like the category view model, it reads the current user
 * to report profile status and to post the join-community task event.
 */
package com.evdanor.itb.business.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.evdanor.itb.business.eventbus.CommunityEvents
import com.evdanor.itb.business.repository.GroupUnreadRepository as CommunityGroupRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.enums.OnboardingTask as UserTask
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.SearchGroup
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.ext.liveData as asResourceLiveData
import com.evdanor.itb.common.ext.liveData
import app.extensions.maybeToLiveData
import com.evdanor.itb.common.ext.toResourceLiveData
import com.evdanor.itb.common.utils.ActionResult
import com.evdanor.itb.common.utils.AppPreferences as GroupSelectionState
import org.greenrobot.eventbus.EventBus

/**
 * ViewModel for the group search screen.
 */
class SearchGroupViewModel(
    private val groupRepository: CommunityGroupRepository,
    private val userRepository: UserRepository,
    private val eventBus: EventBus,
    private val prefUtil: GroupSelectionState
) : BaseViewModel() {

    /**
     * This is a custom getter, so each read calls the repository again and returns a new LiveData.
     * Keep one reference rather than reading the property once per observer.
     */
    val searchGroups: LiveData<Resource<SearchGroup>>
        get() = groupRepository
            .getSearchGroups()
            .asResourceLiveData()

    fun loadGroupPage(page: Int, pageSize: Int): LiveData<Resource<List<Group>>> {
        return groupRepository
            .getCommunityGroups(page, pageSize)
            .asResourceLiveData()
    }

    /**
     * Hands callers the same preferences object whose isPremium value is used below.
     */
    fun getPrefUtil(): GroupSelectionState {
        return prefUtil
    }

    fun searchGroups(
        keyword: String?,
        page: Int,
        pageSize: Int
    ): LiveData<Resource<List<Group>>> {
        // Passes only the keyword, leaving the second and third arguments null. The page size
        // comes from the caller instead of being fixed.
        return groupRepository
            .searchGroups(keyword, null, null, page, pageSize)
            .asResourceLiveData()
    }

    fun joinGroup(group: Group): LiveData<Resource<Boolean>> {
        return groupRepository
            .joinGroup(group.id)
            .doOnNext { success ->
                if (success) {
                    // Only a true result marks the Group as joined and posts an UPDATE event;
                    // false changes nothing.
                    group.isJoined = true
                    eventBus.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
                }
            }
            .liveData(disposables)
    }

    fun joinGroups(groupList: List<Group>): LiveData<Resource<Boolean>> {
        // No event is posted here and the Group objects are not changed, unlike in joinGroup.
        return groupRepository.addUserToGroups(groupList)
            .liveData(disposables)
    }

    /** Leaves the selected groups (the screen's delete in select mode). */
    fun leaveGroups(groupList: List<Group>): LiveData<Resource<Boolean>> {
        return groupRepository.leaveGroups(groupList)
            .liveData(disposables)
    }

    /**
     * Maps the current user through the inherited profileStatus, with its flag set to false.
     */
    fun observeCommunityStatus(context: Context): LiveData<ActionResult> {
        return userRepository.currentUser
            .map { user -> profileStatus(user, false) }
            .maybeToLiveData(disposables)
    }

    fun isJoinCommunityTaskDone(): LiveData<Boolean> {
        return userRepository.currentUser
            .map { user ->
                val task = UserTask.JOIN_COMMUNITY
                // Posts the CompleteTaskEvent on every mapping while the task is incomplete for a
                // user who is not premium.
                if (!user.hasCompleteTask(task) && !prefUtil.isPremium) {
                    eventBus.post(HomeEvents.CompleteTaskEvent(task))
                }
                prefUtil.isPremium || !user.hasCompleteTask(task)
            }
            .maybeToLiveData(disposables)
    }
}
