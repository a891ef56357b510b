/*
 * Wraps a GroupsSmallItemAdapter labelled "My Groups" in a single-row section and lets callers
 * append groups to it. The outer list holds one Unit placeholder, and each bind hides the title,
 * attaches the shared inner adapter, adds a divider once and decides whether the empty-state view
 * shows. addGroup changes only the inner list, so the empty state is re-evaluated only when the
 * outer row binds again.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsHomeMoreBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import app.imageloader.ImageLoader
import tracker.GroupItemClickListener
import tracker.GroupJoinClickListener
import app.views.hide
import com.evdanor.itb.common.ext.setVisible

class GroupsHomeMineAdapter(
    imageLoader: ImageLoader,
    userId: String,
    onItemClick: GroupItemClickListener,
    onJoinClick: GroupJoinClickListener,
) : ViewBindingAdapter<ItemGroupsHomeMoreBinding, Any>() {

    /**
     * While true the empty state stays hidden even with no groups; set it to false before the row
     * binds to allow it.
     */
    var alwaysShow = true

    val smallItemAdapter =
        GroupsSmallItemAdapter(imageLoader, "My Groups", userId, onItemClick, onJoinClick)

    init {
        setData(listOf(Unit))
    }

    /**
     * Copies the current list, appends the group with a notification count of 0 and sets the new
     * list, leaving the old one unmodified; no duplicate check is made, so adding the same group
     * twice yields two entries.
     */
    fun addGroup(group: Group) {
        smallItemAdapter.setData(smallItemAdapter.data
            .toMutableList()
            .apply { add(GroupWithNotificationCount(group, 0)) }
            .toList())
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemGroupsHomeMoreBinding.inflate(inflater, parent)

    override fun onBind(binding: ItemGroupsHomeMoreBinding, data: Any, position: Int) {
        with(binding) {
            title.hide()
            recyclerView.adapter = smallItemAdapter

            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    VerticalSpaceDecoration(
                        root.context,
                        false,
                        1
                    )
                )
            }

            // Shown only when alwaysShow is false and the inner adapter has 0 items; with
            // alwaysShow false and 2 groups it stays hidden.
            emptyState.root.setVisible(
                !alwaysShow && recyclerView.adapter?.itemCount == 0
            )
        }
    }
}
