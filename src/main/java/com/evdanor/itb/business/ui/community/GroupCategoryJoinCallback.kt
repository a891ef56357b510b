/*
 * Applies results about one group to GroupCategoryFragment's UI, adapter and event tracker. The
 * construction-time type fixes how the argument is cast: a nullable PromptResult for type 0 and a
 * Resource for the others, so each instance must be wired only to a source of that kind. Join and
 * leave follow one path. A progress message shows while starting or loading. On success the code
 * hides loading, flips the adapter row and the group's isJoined flag, and posts an UPDATE event
 * carrying that same Group instance.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.PromptResult
import app.comment.posting.ActionHandler
import com.selrovan.account.myprofile.ProfileFragment
import app.codeless.AppUtils.replaceFragment as startFragmentAndPopTop

/**
 * Callbacks of [GroupCategoryFragment] for a [group]: [type] 0 handles the prompt result, 1 the join result, any other value the leave result.
 */
class GroupCategoryJoinCallback(private val groupCategoryFragment: GroupCategoryFragment, private val group: Group, private val type: Int):
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        with(groupCategoryFragment) {
            when(type) {
                0 -> {
                    // A null result, or any choice other than Confirm and Next, does nothing.
                    when (p1 as PromptResult?) {
                        PromptResult.Confirm -> {
                            startFragmentAndPopTop(ProfileFragment())
                        }
                        PromptResult.Next -> {
                            observeGroupPosts(group)
                        }
                        else -> {}
                    }
                }
                1 -> {
                    when ((p1 as Resource<*>).status) {
                        Status.START, Status.LOADING -> {
                            showMessage(getString(R.string.join))
                        }
                        Status.SUCCESS -> {
                            hideLoading()
                            // The adapter row changes first; the flag on the shared Group object
                            // is then set, so the UPDATE event below already carries isJoined =
                            // true.
                            adapter.updateJoinState(group, true)
                            group.isJoined = true
                            tracker.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
                            // Only a successful join starts observing group access, handing each
                            // emission to ActionHandler with type 9; the observer is bound to
                            // viewLifecycleOwner and ends with the view.
                            viewModel.observeGroupAccess().observe(viewLifecycleOwner) { ActionHandler(this, 9)(it) }
                        }
                        Status.ERROR -> {
                            // A missing message falls back to empty toast text, and loading is
                            // hidden on error just as on success.
                            showToast(p1.message ?: "")
                            hideLoading()
                        }
                        else -> {}
                    }
                }
                else -> {
                    // Leave mirrors join, except that no access observer is started after success.
                    when ((p1 as Resource<*>).status) {
                        Status.START, Status.LOADING -> {
                            showMessage(getString(R.string.leaving))
                        }
                        Status.SUCCESS -> {
                            hideLoading()
                            adapter.updateJoinState(group, false)
                            group.isJoined = false
                            tracker.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
                        }
                        Status.ERROR -> {
                            showToast(p1.message ?: "")
                            hideLoading()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
