/*
 * Reacts to Resource updates from a leave request (mode 0) or a join request (any other mode) on
 * SearchGroupsFragment. It drives the progress message, the list row and the shared Group object.
 * On success it updates the adapter, sets group.isJoined and posts a CommunityEvents UPDATE
 * carrying that group. On error it shows the message as a toast. A successful join also starts
 * observing the view model's group access data for the fragment's view lifecycle.
 */
package com.evdanor.itb.business.ui.community

import app.comment.posting.ActionHandler
import com.evdanor.itb.business.R
import app.tracker.FunctionObserver
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents

class GroupJoinObserver(val fragment: SearchGroupsFragment, val group: Group, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // The cast throws if the value is not a Resource. Statuses other than LOADING, START,
        // SUCCESS and ERROR are ignored.
        val resource = it as Resource<*>
        when (mode) {
            0 -> {
                when (resource.status) {
                    Status.LOADING, Status.START -> fragment.showMessage(fragment.getString(R.string.leaving))
                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.adapter.updateJoinState(group, false)
                        // The flag is set before the event is posted, so receivers get the group
                        // already marked as not joined.
                        group.isJoined = false
                        fragment.dispatcher.value.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
                    }
                    Status.ERROR -> {
                        // A null message becomes an empty toast text, and hideLoading still runs.
                        fragment.showToast(resource.message ?: "")
                        fragment.hideLoading()
                    }
                    else -> {}
                }
            }
            else -> {
                when (resource.status) {
                    Status.LOADING, Status.START -> fragment.showMessage(fragment.getString(R.string.join))
                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        fragment.adapter.updateJoinState(group, true)
                        group.isJoined = true
                        fragment.dispatcher.value.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
                        // A new observation is registered on each SUCCESS delivered. Each is bound
                        // to viewLifecycleOwner, so it ends with the view.
                        fragment.viewModel.observeGroupAccess()
                            .observe(
                                fragment.viewLifecycleOwner,
                                FunctionObserver(ActionHandler(fragment, 10), 11)
                            )
                    }
                    Status.ERROR -> {
                        fragment.showToast(resource.message ?: "")
                        fragment.hideLoading()
                    }
                    else -> {}
                }
            }
        }
    }
}
