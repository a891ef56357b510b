/*
 * Shows a single header row with an all-groups tab, a my-groups tab and an add action. The
 * highlighted tab comes from the one HomeGroupTab item in the list, starting at ALL_GROUPS;
 * replacing that item through setData and rebinding moves the highlight. Each of the three views
 * gets a GroupsHomeHeaderClickListener built from this adapter and a distinct integer.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.GroupsHomeHeaderClickListener
import app.callbacks.HomeGroupTab
import com.evdanor.itb.business.databinding.ItemGroupsHomeHeaderBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import tracker.AllGroupsListener
import tracker.CreateGroupListener
import tracker.MyGroupsListener

class GroupsHomeHeaderAdapter(
    val onAllGroups: AllGroupsListener,
    val onMyGroups: MyGroupsListener,
    val onCreate: CreateGroupListener,
) : ViewBindingAdapter<ItemGroupsHomeHeaderBinding, HomeGroupTab>() {

    init {
        setData(listOf(HomeGroupTab.ALL_GROUPS))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemGroupsHomeHeaderBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemGroupsHomeHeaderBinding, data: HomeGroupTab, position: Int) {
        // Both tabs' selected state is reassigned on every bind, so the previously highlighted tab
        // is cleared when the item changes.
        binding.tvAllGroups.isSelected = data == HomeGroupTab.ALL_GROUPS
        binding.tvMyGroups.isSelected = data == HomeGroupTab.MY_GROUPS

        binding.tvAllGroups.setOnClickListener(
            GroupsHomeHeaderClickListener(this, 0)
        )
        binding.tvMyGroups.setOnClickListener(
            GroupsHomeHeaderClickListener(this, 1)
        )
        binding.ivActionAdd.setOnClickListener(
            GroupsHomeHeaderClickListener(this, 2)
        )
    }
}
