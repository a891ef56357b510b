/*
 * Wraps group repository calls in LiveData for the category screens: paged search and joining a
 * single group. A successful join updates the passed Group in place and broadcasts it on the
 * EventBus. Two more methods read the current user, one to report profile status and one for the
 * join-community onboarding task. The liveData and maybeToLiveData calls receive the inherited
 * disposables.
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
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.ext.liveData as asResourceLiveData
import com.evdanor.itb.common.ext.liveData
import app.extensions.maybeToLiveData
import com.evdanor.itb.common.ext.toResourceLiveData
import com.evdanor.itb.common.utils.ActionResult
import com.evdanor.itb.common.utils.AppPreferences as GroupSelectionState
import org.greenrobot.eventbus.EventBus

/**
 * ViewModel for the display/ to join category screens.
 */
class GroupCategoryViewModel(
    private val userRepository: UserRepository,
    private val communityGroupRepo: CommunityGroupRepository,
    private val prefUtil: GroupSelectionState,
    private val eventBus: EventBus
) : BaseViewModel() {

    fun searchGroups(
        keyword: String?,
        category: String?,
        page: Int
    ): LiveData<Resource<List<Group>>> {
        // Searches with a null first argument, the given keyword and category, and a fixed page
        // size of 10. No disposables are passed here, unlike in joinGroup.
        return communityGroupRepo
            .searchGroups(null, keyword, category, page, 10)
            .asResourceLiveData()
    }

    fun joinGroup(group: Group): LiveData<Resource<Boolean>> {
        return communityGroupRepo
            .joinGroup(group.id)
            .doOnNext { success ->
                if (success) {
                    // Runs for each emitted result. Only a true result marks the passed Group as
                    // joined and posts an UPDATE event, so other subscribers see the change; false
                    // leaves everything as it was.
                    group.isJoined = true
                    eventBus.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
                }
            }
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
                // The CompleteTaskEvent is posted every time a user is mapped while the
                // join-community task is incomplete and the preferences say the user is not
                // premium.
                if (!user.hasCompleteTask(task) && !prefUtil.isPremium) {
                    eventBus.post(HomeEvents.CompleteTaskEvent(task))
                }
                prefUtil.isPremium || !user.hasCompleteTask(task)
            }
            .maybeToLiveData(disposables)
    }
}
