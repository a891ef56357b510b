/*
 * Drives a paginated list of groups on a VirtualLayoutManager from two stacked adapters. The first
 * is a single decorated row hosting a nested list, and the second is the inherited load-more
 * footer. All group data lives in the nested GroupsSmallItemAdapter. The public methods find rows
 * by group id, then either replace its whole list or change one entry in place and notify that
 * index. They also toggle the decorated row between one placeholder item and none, so the section
 * disappears when a page is empty.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsSmallDecoratedBinding
import com.evdanor.itb.common.adapter.PaginatedListAdapter
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import app.imageloader.ImageLoader

open class GroupsSmallPaginatedAdapter(
    imageLoader: ImageLoader,
    virtualLayoutManager: VirtualLayoutManager,
    userId: String,
    onItemClick: (GroupWithNotificationCount, String) -> Unit,
    onJoinClick: (GroupWithNotificationCount, String) -> Unit
) : PaginatedListAdapter(virtualLayoutManager) {

    /**
     * Owns the nested item adapter, and every read or change of group rows in this class goes
     * through it.
     */
    private val decoratedAdapter = GroupsSmallDecoratedAdapter(imageLoader, userId, onItemClick, onJoinClick)

    init {
        // The groups section is added ahead of loadMoreAdapter, so the footer follows the list.
        addAdapter(decoratedAdapter)
        addAdapter(loadMoreAdapter)
    }

    /** How many groups the list holds. */
    val dataCount: Int get() = decoratedAdapter.itemAdapter.data.size

    /** Whether the footer may ask for another page. */
    fun canLoadMore(): Boolean = loadMoreAdapter.enabled && loadMoreAdapter.hasMore

    /** The footer stays off until a page turns it on, so a first page that fits asks for no more. */
    fun disableLoadMoreIfNotFullPage() = setEnabled(false)

    fun clearItems() {
        // Only the nested list is emptied. The decorated row keeps its placeholder item, so the
        // empty container stays in place.
        decoratedAdapter.itemAdapter.setData(emptyList())
    }

    fun removeGroup(group: Group) {
        decoratedAdapter.run {
            val itemAdapter = itemAdapter
            // A copy is filtered and set back rather than editing the current list. Every entry
            // with the same id is dropped, and the decorated row is kept even when nothing is
            // left.
            itemAdapter.setData(itemAdapter.data.toMutableList().run {
                removeIf { it.group.id == group.id }
                toList()
            })
        }
    }

    fun setGroups(groups: List<GroupWithNotificationCount>) {
        decoratedAdapter.run {
            itemAdapter.setData(groups)
            // Inside run, setData resolves to the decorated adapter. An empty page therefore
            // removes the container row, and any other page restores its single item.
            setData(if (groups.isEmpty()) emptyList() else listOf(Unit))
        }
    }

    fun updateNotificationCount(groupWithNotificationCount: GroupWithNotificationCount) {
        decoratedAdapter.run {
            // Only the first match by id is changed, and an unknown id is ignored. For example,
            // with ids a and b and an update for b with count 5, index 1 gets count 5 and only
            // that row rebinds.
            val index = itemAdapter.data.indexOfFirst { it.group.id == groupWithNotificationCount.group.id }
            if (index >= 0) {
                itemAdapter.data[index].count = groupWithNotificationCount.count
                itemAdapter.notifyItemChanged(index)
            }
        }
    }

    fun resetNotificationCount(groupId: String) {
        decoratedAdapter.run {
            val index = itemAdapter.data.indexOfFirst { it.group.id == groupId }
            if (index >= 0) {
                itemAdapter.data[index].count = 0
                itemAdapter.notifyItemChanged(index)
            }
        }
    }

    fun updateJoinState(group: Group, isJoined: Boolean) {
        decoratedAdapter.run {
            val index = itemAdapter.data.indexOfFirst { it.group.id == group.id }
            if (index >= 0) {
                itemAdapter.data[index].group.isJoined = isJoined
                itemAdapter.notifyItemChanged(index)
            }
        }
    }

    fun updateGroup(group: Group) {
        decoratedAdapter.run {
            val index = itemAdapter.data.indexOfFirst { it.group.id == group.id }
            if (index >= 0) {
                // Only name, description, logo and visibility are copied onto the stored group.
                // Membership, member count and owner stay as they were.
                itemAdapter.data[index].group.run {
                    name = group.name
                    description = group.description
                    logo = group.logo
                    isPublic = group.isPublic
                }
                itemAdapter.notifyItemChanged(index)
            } else {
                // An unknown group is appended with a count of zero. The decorated row is then set
                // back to one item in case an earlier empty page had hidden it.
                decoratedAdapter.addGroup(group)
                setData(listOf(Unit))
            }
        }
    }

    inner class GroupsSmallDecoratedAdapter(
        imageLoader: ImageLoader,
        userId: String,
        onItemClick: (GroupWithNotificationCount, String) -> Unit,
        onJoinClick: (GroupWithNotificationCount, String) -> Unit
    ) : ViewBindingAdapter<ItemGroupsSmallDecoratedBinding, Any>() {

        /**
         * Every row in this list is created with the source label "Search".
         */
        val itemAdapter = GroupsSmallItemAdapter(imageLoader, "Search", userId, onItemClick, onJoinClick)

        init {
            // Starts with one placeholder so the container row exists before the first page
            // arrives.
            setData(listOf(Unit))
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemGroupsSmallDecoratedBinding {
            return ItemGroupsSmallDecoratedBinding.bind(inflater.inflate(R.layout.item_groups_small_decorated, parent, false))
        }

        override fun onBind(binding: ItemGroupsSmallDecoratedBinding, item: Any, position: Int) {
            binding.primaryRecyclerView.adapter = itemAdapter

            binding.primaryRecyclerView.apply {
                // The count guard adds the one-unit vertical gap only on first bind, so rebinds do
                // not stack gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        VerticalSpaceDecoration(
                            binding.root.context,
                            false,
                            1
                        )
                    )
                }
            }

        }

        fun addGroup(group: Group) {
            itemAdapter.run {
                // Appends by copying the current list plus the new entry and setting the copy, so
                // existing rows keep their order.
                setData(data.toMutableList()
                    .apply {
                        add(
                            GroupWithNotificationCount(
                                group,
                                0
                            )
                        )
                    }
                    .toList())
            }
        }
    }
}
