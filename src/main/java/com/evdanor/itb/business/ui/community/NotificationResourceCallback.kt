/*
 * Handles each Resource update from a notification request, with behaviour chosen by the mode
 * fixed at construction. Mode 0 only marks the notification read in the list on success. Mode 1
 * and every other mode show a loading dialog, dismiss it on success or error, and then either open
 * a group screen, show the group-deleted dialog or show an error tip. The instance is passed
 * around as a function and invoked with each update.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.widget.dialog.GroupDeletedDialogFragment
import app.codeless.AppUtils.startFragment

class NotificationResourceCallback(
    private val fragment: NotificationsFragment,
    private val notification: Notification,
    private val mode: Int
) : (Resource<*>?) -> Unit {
    override fun invoke(resource: Resource<*>?) {
        when (mode) {
            // Mode 0 ignores loading and error states, and a null resource does nothing.
            0 -> {
                if (resource?.status == Status.SUCCESS) {
                    // Mark as read
                    fragment.mAdapter.notificationAdapter.let {
                        // The notification is looked up by indexOf, so it must still be in the
                        // adapter's data. If it is gone, the read flag is left unchanged and no
                        // row is refreshed.
                        val index = it.data.indexOf(notification)
                        if (index != -1) {
                            notification.read = true
                            it.updateItemAtPosition(notification, index)
                        }
                    }
                }
            }

            1 -> {
                // A null resource, or a status other than the three handled, does nothing.
                when (resource?.status) {
                    Status.LOADING -> fragment.showLoadingDialog("Loading...")
                    Status.SUCCESS -> {
                        fragment.dismissLoadingDialog()
                        // Only a payload equal to Boolean.TRUE shows the group-deleted dialog;
                        // null, false or any other value opens the group members screen.
                        if (java.lang.Boolean.TRUE == resource?.data) {
                            GroupDeletedDialogFragment().show(
                                fragment.childFragmentManager,
                                GroupDeletedDialogFragment.TAG
                            )
                        } else {
                            fragment.startFragment(
                                CommunityFragments.newGroupMembersFragment(notification.params?.groupId)
                            )
                        }
                    }

                    Status.ERROR -> {
                        fragment.dismissLoadingDialog()
                        val error = resource?.message.orEmpty()
                        // Errors are matched by substring in order: any message containing
                        // "already" opens the group detail, then "Group not exists" shows the
                        // deleted dialog. Anything else, including a null message turned into an
                        // empty string, is shown as a tip.
                        if (error.contains("already")) {
                            fragment.startFragment(
                                GroupDetailFragment.newInstanceWithGroupId(
                                    notification.params?.groupId,
                                    "Community - Notification"
                                )
                            )
                        } else if (error.contains("Group not exists")) {
                            GroupDeletedDialogFragment().show(
                                fragment.childFragmentManager,
                                GroupDeletedDialogFragment.TAG
                            )
                        } else {
                            fragment.showErrorTip(resource?.message)
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                // Unlike mode 1, success here ignores the payload and always opens the group
                // detail screen.
                when (resource?.status) {
                    Status.LOADING -> fragment.showLoadingDialog("Loading...")
                    Status.SUCCESS -> {
                        fragment.dismissLoadingDialog()
                        fragment.startFragment(
                            GroupDetailFragment.newInstanceWithGroupId(
                                notification.params?.groupId,
                                "Community - Notification"
                            )
                        )
                    }

                    Status.ERROR -> {
                        fragment.dismissLoadingDialog()
                        val error = resource?.message.orEmpty()
                        if (error.contains("already")) {
                            fragment.startFragment(
                                GroupDetailFragment.newInstanceWithGroupId(
                                    notification.params?.groupId,
                                    "Community - Notification"
                                )
                            )
                        } else if (error.contains("Group not exists")) {
                            GroupDeletedDialogFragment().show(
                                fragment.childFragmentManager,
                                GroupDeletedDialogFragment.TAG
                            )
                        } else {
                            fragment.showErrorTip(resource?.message)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
