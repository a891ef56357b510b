/*
 * Drives joining and leaving a group from the user's group list, using one callback type selected
 * by kind. Kind 0 takes an ActionResult: on SUCCESS it starts joinGroup and observes the result
 * with a kind-1 instance for the same group, and on INCOMPLETE it opens the profile screen. Kind 1
 * consumes join Resource updates and the fallback consumes leave updates. Each shows progress,
 * then on success updates the adapter and the group object and posts an EventBus event.
 */
package com.evdanor.itb.business.ui.community

import app.comment.posting.ActionHandler
import com.evdanor.itb.business.R
import app.tracker.FunctionObserver
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.ActionResult
import com.selrovan.account.myprofile.ProfileFragment
import app.codeless.AppUtils
import org.greenrobot.eventbus.EventBus

class UserGroupsFragmentLambda(
    @JvmField val fragment: UserGroupsFragment,
    @JvmField val group: Group,
    @JvmField val kind: Int,
) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        var msg: String
        val j = fragment
        val group = group
        when (kind) {
            0 -> {
                // A null or any other result value falls into the empty branch and does nothing.
                val actionResult = it as ActionResult?
                when (actionResult) {
                    ActionResult.SUCCESS -> {
                        // The string literal goes to joinGroup unchanged, and the returned data is
                        // observed so that its statuses reach kind 1 below.
                        val data = j.viewModel.joinGroup(group, "Group - User - Profile")
                        val viewLifecycleOwner = j.viewLifecycleOwner
                        val onResult_1 = UserGroupsFragmentLambda(j, group, 1)
                        data.observe(viewLifecycleOwner, FunctionObserver(onResult_1, 14))
                    }
                    ActionResult.INCOMPLETE -> {
                        AppUtils.startFragment(j, ProfileFragment())
                    }
                    else -> {}
                }
                return Unit
            }
            1 -> {
                val resource = it as Resource<Any?>
                when (resource.status) {
                    // START and LOADING both show the join text as a message. hideLoading runs
                    // only on SUCCESS or ERROR.
                    Status.START, Status.LOADING -> j.showMessage(
                        j.getString(R.string.join)
                    )
                    Status.SUCCESS -> {
                        j.hideLoading()
                        j.adapter.updateJoinState(group, true)
                        // Both the adapter row and the shared Group instance are updated, so the
                        // list and any other holder of this object agree on isJoined.
                        group.isJoined = true
                        // The flag is set before the post, so a subscriber that receives the
                        // UPDATE event, even synchronously, already sees it true.
                        j.skipNextEvent = true
                        (j.userLazy.value as EventBus).post(
                            CommunityEvents.GroupEvent(
                                CommunityEvents.Status.UPDATE,
                                group
                            )
                        )
                        // Only the join path goes on to observe group access, with ActionHandler
                        // kind 12. The leave path stops after posting.
                        val data = j.viewModel.observeGroupAccess()
                        val viewLifecycleOwner = j.viewLifecycleOwner
                        val onResult = ActionHandler(j, 12)
                        data.observe(viewLifecycleOwner, FunctionObserver(onResult, 14))
                    }
                    Status.ERROR -> {
                        // A null message becomes an empty string, so showToast always receives a
                        // non-null value.
                        msg = resource.message ?: ""
                        j.showToast(msg)
                        j.hideLoading()
                    }
                    else -> {}
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 and 1 lands here and treats the input as a leave result.
                // A null or non-Resource argument makes the cast throw.
                val resource = it as Resource<Any?>
                when (resource.status) {
                    Status.START, Status.LOADING -> j.showMessage(
                        j.getString(R.string.leaving)
                    )
                    Status.SUCCESS -> {
                        j.hideLoading()
                        j.adapter.updateJoinState(group, false)
                        // Mirrors the join path with isJoined false but posts the same UPDATE
                        // status, so subscribers must read isJoined to tell a join from a leave.
                        group.isJoined = false
                        j.skipNextEvent = true
                        (j.userLazy.value as EventBus).post(
                            CommunityEvents.GroupEvent(
                                CommunityEvents.Status.UPDATE,
                                group
                            )
                        )
                    }
                    Status.ERROR -> {
                        msg = resource.message ?: ""
                        j.showToast(msg)
                        j.hideLoading()
                    }
                    else -> {}
                }
                return Unit
            }
        }
    }
}
