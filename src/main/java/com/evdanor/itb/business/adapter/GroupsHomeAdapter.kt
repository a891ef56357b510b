package com.evdanor.itb.business.adapter

import app.imageloader.ImageLoader
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.adapter.community.GroupsHomeMineAdapter
import com.evdanor.itb.business.adapter.community.GroupsHomeMoreAdapter
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.adapter.Refreshable
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Post

/**
 * The groups tab's list (GroupsHomeFragment): the user's groups, more groups to discover and the
 * load-more footer. A row's tap hands its group to [onRowClick], its join button to [onJoinClick]. Written from the
 * fragment's calls.
 */
class GroupsHomeAdapter(
    layoutManager: VirtualLayoutManager,
    imageLoader: ImageLoader,
    userId: String,
    onRowClick: (Group) -> Unit = {},
    onJoinClick: (Group) -> Unit,
) : DelegateAdapter(layoutManager, false) {

    // A row's tap hands its group to onRowClick (the group's screen).
    val mineAdapter = GroupsHomeMineAdapter(imageLoader, userId, { item, _ -> onRowClick(item.group) }, { item, _ -> onJoinClick(item.group) })
    val moreAdapter = GroupsHomeMoreAdapter(imageLoader, userId, { item, _ -> onRowClick(item.group) }, { item, _ -> onJoinClick(item.group) })
    val loadMoreAdapter = LoadMoreAdapter(false)

    init {
        addAdapter(mineAdapter)
        addAdapter(moreAdapter)
        addAdapter(loadMoreAdapter)
    }

    fun setOnReloadListener(listener: Refreshable?) = loadMoreAdapter.setOnReloadListener(listener)

    /** More groups. */
    fun setGroups(groups: List<GroupWithNotificationCount>) {
        moreAdapter.smallItemAdapter.setData(groups)
        moreAdapter.notifyDataSetChanged()
    }

    /** The user's groups. */
    fun setUpdatedGroups(groups: List<GroupWithNotificationCount>) {
        mineAdapter.smallItemAdapter.setData(groups)
        mineAdapter.notifyDataSetChanged()
    }

    fun setPosts(posts: List<Post>) = Unit

    /** A group's unread posts, shown on its row in the user's groups. */
    fun setUnreadCount(item: GroupWithNotificationCount) {
        val rows = mineAdapter.smallItemAdapter
        val index = rows.data.indexOfFirst { it.group.id == item.group.id }
        if (index >= 0) rows.updateItemAtPosition(item, index)
    }

    fun setShowFooter(show: Boolean) {
        loadMoreAdapter.enabled = show
        loadMoreAdapter.notifyDataSetChanged()
    }

    fun setStateError(error: Boolean) {
        loadMoreAdapter.loadFailed = error
        loadMoreAdapter.notifyDataSetChanged()
    }
}
