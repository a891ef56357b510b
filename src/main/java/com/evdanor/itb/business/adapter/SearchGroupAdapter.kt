package com.evdanor.itb.business.adapter

import android.content.Context
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.adapter.community.GroupCategoryAdapter
import com.evdanor.itb.business.adapter.community.GroupMineAdapter
import com.evdanor.itb.business.adapter.community.GroupMoreAdapter
import com.evdanor.itb.business.adapter.community.GroupSearchAdapter
import com.evdanor.itb.business.adapter.community.GroupSuggestAdapter
import com.evdanor.itb.common.entities.Category
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.SearchGroup
import layout.FixedLayoutHelper
import listener.LoadNextListener

/**
 * The groups search list (SearchGroupFragment): with no keyword its sections (adapter.community's GroupSuggest, GroupMine,
 * GroupMore and GroupCategory adapters), else the search's results (GroupSearchAdapter), ten groups a page. The sections
 * report their taps to the owner through these listeners; `source` names the section.
 */
class SearchGroupAdapter(context: Context, layoutManager: VirtualLayoutManager) {

    interface OnItemClickListener {
        fun onGroupClick(group: Group, source: String)

        /** A group's check mark was toggled in select mode (its isCheck holds the new state). */
        fun onGroupCheck(group: Group)

        fun onCategoryClick(category: Category)
    }

    interface OnJoinGroupListener {
        fun onJoinGroup(group: Group, source: String)
    }

    private val adapter = DelegateAdapter(layoutManager)
    private val suggestAdapter = GroupSuggestAdapter(FixedLayoutHelper(), context)
    private val mineAdapter = GroupMineAdapter(FixedLayoutHelper(), context)
    private val moreAdapter = GroupMoreAdapter(FixedLayoutHelper(), context)
    private val categoryAdapter = GroupCategoryAdapter(FixedLayoutHelper(), context)
    private val resultAdapter = GroupSearchAdapter(FixedLayoutHelper(), context)

    fun getAdapter(): DelegateAdapter = adapter

    fun setOnItemClickListener(listener: OnItemClickListener) {
        suggestAdapter.setOnItemClickListener(listener)
        mineAdapter.setOnItemClickListener(listener)
        moreAdapter.setOnItemClickListener(listener)
        categoryAdapter.setOnItemClickListener(listener)
        resultAdapter.setOnItemClickListener(listener)
    }

    fun setOnJoinGroupListener(listener: OnJoinGroupListener) {
        suggestAdapter.setOnJoinGroupListener(listener)
        moreAdapter.setOnJoinGroupListener(listener)
        resultAdapter.setOnJoinGroupListener(listener)
    }

    /** The more groups' load-more row asks for the page after those shown. */
    fun setOnMoreGroupListener(listener: LoadNextListener) = moreAdapter.setLoadNextListener(listener)

    /** The results' load-more row asks for the page after those shown. */
    fun setOnSearchMoreListener(listener: LoadNextListener) = resultAdapter.setLoadNextListener(listener)

    /** The view with no keyword: the suggested groups, the user's groups, the first page of more groups, the categories. */
    fun setSearchGroup(searchGroup: SearchGroup?) {
        suggestAdapter.updateGroups(searchGroup?.suggestGroups.orEmpty())
        mineAdapter.updateDataList(searchGroup?.mineGroups)
        categoryAdapter.updateDataList(searchGroup?.groupCategory?.toList())
        moreAdapter.items.clear()
        moreAdapter.page = 1
        addMoreGroups(searchGroup?.moreGroups)
        adapter.setAdapters(listOf(suggestAdapter, mineAdapter, moreAdapter, categoryAdapter))
    }

    fun addMoreGroups(groups: List<Group>?) = addPage(moreAdapter.items, groups) { moreAdapter.hasMore = it; moreAdapter.page++; moreAdapter.notifyDataSetChanged() }

    /** A keyword's first page: the results take the list's place. */
    fun setSearchResults(groups: List<Group>?) {
        resultAdapter.items.clear()
        resultAdapter.page = 1
        addSearchResults(groups)
        adapter.setAdapters(listOf(resultAdapter))
    }

    fun addSearchResults(groups: List<Group>?) = addPage(resultAdapter.items, groups) { resultAdapter.hasMore = it; resultAdapter.page++; resultAdapter.notifyDataSetChanged() }

    /** Adds a page's groups; a full page (ten) means another may follow. */
    private fun addPage(items: MutableList<Group>, groups: List<Group>?, done: (Boolean) -> Unit) {
        items.addAll(groups.orEmpty())
        done(groups.orEmpty().size >= 10)
    }

    /** Select mode shows the check marks on the user's groups. */
    fun setSelectionMode(selectMode: Boolean) {
        mineAdapter.selectMode = selectMode
        mineAdapter.notifyDataSetChanged()
    }

    /** The row has flipped the group's isCheck; its check mark is redrawn. */
    fun toggleSelection(group: Group) = mineAdapter.notifyItemChanged(mineAdapter.items.indexOf(group) + 1)

    fun getSelectedGroups(): List<Group> = mineAdapter.items.filter { it.isCheck }

    fun clearSelection() {
        mineAdapter.items.forEach { it.isCheck = false }
        mineAdapter.notifyDataSetChanged()
    }
}
