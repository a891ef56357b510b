/*
 * Turns the status updates of a group join or leave request into UI feedback on
 * OnboardingSuggestedGroupsFragment. A loading dialog shows while the request starts or runs, and
 * a failure shows an error tip. On success the group's joined flag is set and its adapter row is
 * redrawn.
 */
package com.evdanor.itb.business.ui.onboarding

import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

// action 0 observes leaving the group, any other value observes joining it
class SuggestedGroupJoinObserver(
    private val fragment: OnboardingSuggestedGroupsFragment,
    private val group: Group,
    private val action: Int
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (action) {
            0 -> {
                when (resource.status) {
                    // START and LOADING show the same dialog; any status not listed falls to the
                    // empty branch and changes nothing.
                    Status.START, Status.LOADING -> {
                        fragment.showLoadingDialog("Leaving...")
                    }

                    Status.SUCCESS -> {
                        fragment.dismissLoadingDialog()
                        group.isJoined = false

                        val adapter = fragment.mAdapter
                        // indexOf matches by Group equality; -1 means the group is no longer in
                        // the list, so no row is refreshed.
                        val position = adapter.items.indexOf(group)
                        if (position != -1) {
                            // Replaces the matched entry, which may be an equal but different
                            // instance, with this group so the row binds the updated isJoined;
                            // notifyItemChanged rebinds only that row.
                            adapter.items[position] = group
                            adapter.notifyItemChanged(position)
                        }
                    }

                    Status.ERROR -> {
                        fragment.dismissLoadingDialog()
                        // A null message only dismisses the dialog and shows no tip.
                        resource.message?.let { message ->
                            fragment.showErrorTip(message)
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                when (resource.status) {
                    Status.START, Status.LOADING -> {
                        fragment.showLoadingDialog("Join...")
                    }

                    Status.SUCCESS -> {
                        fragment.dismissLoadingDialog()
                        // Mirrors the leave path with isJoined set to true; for example, a group
                        // found at position 3 is replaced there and only row 3 is rebound.
                        group.isJoined = true

                        val adapter = fragment.mAdapter
                        val position = adapter.items.indexOf(group)
                        if (position != -1) {
                            adapter.items[position] = group
                            adapter.notifyItemChanged(position)
                        }
                    }

                    Status.ERROR -> {
                        fragment.dismissLoadingDialog()
                        resource.message?.let { message ->
                            fragment.showErrorTip(message)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
