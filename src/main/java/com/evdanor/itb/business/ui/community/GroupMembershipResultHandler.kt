/*
 * Reacts to each status of a join or leave request for one group on the groups home screen. Start
 * and loading show a progress message. Error toasts the resource message and hides loading.
 * Success hides loading, updates the adapter row and the group's isJoined flag, and posts an
 * update event. A successful join also starts observing the group result, and a successful leave
 * logs an analytics event.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents

// caseIndex 0 handles joining the group; any other value handles leaving it.
class GroupMembershipResultHandler(
    val fragment: GroupsHomeFragment,
    val group: Group,
    val caseIndex: Int,
) : (Resource<*>) -> Unit {
  override operator fun invoke(resource: Resource<*>) {
    when (caseIndex) {
      0 -> {
        when (resource.status) {
          Status.START, Status.LOADING -> fragment.showMessage(fragment.getString(R.string.join))
          Status.SUCCESS -> {
            fragment.hideLoading()
            fragment.adapter.updateGroupJoinState(group, true)
            // The flag is set before posting, so the event carries the group with its new state.
            group.isJoined = true
            fragment.lazyValue.value.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
            // Index 1 selects GroupsHomeObserver's result branch, which opens the success screen
            // on true and refreshes groups for either value. The observer is tied to the view
            // lifecycle.
            fragment.viewModel.groupRepository.observeGroupResult().observe(fragment.getViewLifecycleOwner(),FunctionObserver(GroupsHomeObserver(fragment, 1), 5))
          }
          Status.ERROR -> {
            // A null message shows an empty toast.
            fragment.showToast(resource.message ?: "")
            fragment.hideLoading()
          }
        }
      }
      else -> {
        when (resource.status) {
          Status.START, Status.LOADING -> fragment.showMessage(fragment.getString(R.string.leaving))
          Status.SUCCESS -> {
            fragment.hideLoading()
            fragment.adapter.updateGroupJoinState(group, false)
            group.isJoined = false
            fragment.lazyValue.value.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
            AnalyticsTracker2.trackEventWithProps("Community: Group Leave", AnalyticsTracker2.groupProperties(group, ""))
          }
          Status.ERROR -> {
            fragment.showToast(resource.message ?: "")
            fragment.hideLoading()
          }
        }
      }
    }
  }
}
