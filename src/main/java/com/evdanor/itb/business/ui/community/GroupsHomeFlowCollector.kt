package com.evdanor.itb.business.ui.community

import androidx.navigation.fragment.findNavController
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The groups tab's collectors: kind picks which of the tab's flows a value came from, in the order
 * GroupsHomeFragment collects them (groups, updated groups, load status, toast, error, join, posts,
 * navigation, unread counts), and hands it to the tab as the fragment's own collectors do.
 */
class GroupsHomeFlowCollector(
    private val scope: CoroutineScope,
    private val fragment: GroupsHomeFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.adapter.setGroups(value as List<GroupWithNotificationCount>)
            1 -> fragment.adapter.setUpdatedGroups(value as List<GroupWithNotificationCount>)
            2 -> fragment.handleLoadStatus(value as Status?)
            3 -> fragment.showToast(value as String?)
            4 -> fragment.mIsError = true
            5 -> fragment.adapter.mineAdapter.addGroup(value as Group)
            6 -> fragment.adapter.setPosts(value as List<Post>)
            7 -> fragment.findNavController().navigate(value as Int)
            else -> fragment.adapter.setUnreadCount(value as GroupWithNotificationCount)
        }
    }
}
