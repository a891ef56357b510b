/*
 * Pushes each emitted value into UserGroupsFragment's adapter and status handling. emit casts the
 * value to the type its index expects, so a value of another type throws.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Handles the loading, list, notification count and error streams, chosen by index.
class UserGroupsCollector(
    private val scope: CoroutineScope,
    private val fragment: UserGroupsFragment,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val loading = value as Boolean
                // While loading, the adapter is disabled and emptied under a loading message;
                // false only hides the loading view.
                if (loading) {
                    fragment.showMessageRes(R.string.loading)
                    fragment.adapter.setEnabled(false)
                    fragment.adapter.clearItems()
                } else {
                    fragment.hideLoading()
                }
            }

            1 -> {
                // A new list replaces the adapter's groups and marks the list as complete, with no
                // further pages, before success is reported.
                val groups = value as List<GroupWithNotificationCount>
                fragment.adapter.setGroups(groups)
                fragment.adapter.setHasMore(false)
                fragment.adapter.setEnabled(false)
                fragment.handleStatus(Status.SUCCESS)
            }

            2 -> {
                fragment.adapter.updateNotificationCount(value as GroupWithNotificationCount)
            }

            else -> {
                // The message is toasted, and the items are cleared only when the view model is
                // not loading at that moment.
                fragment.showToast(value as String)
                if (!fragment.viewModel.isLoading.value) {
                    fragment.adapter.clearItems()
                }
                fragment.handleStatus(Status.ERROR)
            }
        }
    }
}
