package com.evdanor.itb.business.ui.checklist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checklist.DiscoverGroupsCallback
import app.checklist.DiscoverGroupsObserver
import app.codeless.AppUtils.startFragment
import app.quavovo.GroupClickListener
import app.quavovo.GroupsAdapterHolder
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.checklist.GroupsCategoryAdapter
import com.evdanor.itb.business.adapter.checklist.MoreGroupsAdapter
import com.evdanor.itb.business.adapter.checklist.SuggestContentAdapter
import com.evdanor.itb.business.adapter.checklist.SuggestGroupsAdapter
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.ui.community.GroupDetailFragment
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Group
import layout.DefaultLayoutParams
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The checklist's join-the-community step (JoinFirstGroupFragment's start): the categories, the suggested groups
 * and more groups, ten a page; a group's join ends in JoinGroupSuccessFragment. Written from its callers
 * (DiscoverGroupsObserver, DiscoverGroupsCallback; FragmentViewModelFactory 3 gives it GroupViewModel).
 */
class DiscoverGroupsFragment : CoreFragment(R.layout.fragment_discover_groups) {

    private val viewModel: GroupViewModel by viewModel()

    lateinit var mDiscoverAdapter: GroupsAdapterHolder
    lateinit var mCategoryAdapter: GroupsCategoryAdapter

    /** The next page of more groups to ask for. */
    var page = 1
    var isLoading = false

    fun getDiscoverViewModel(): GroupViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        mCategoryAdapter = GroupsCategoryAdapter(context, mutableListOf())
        view.findViewById<RecyclerView>(R.id.rv_groups_category)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mCategoryAdapter
        }
        val layoutManager = VirtualLayoutManager(context)
        mDiscoverAdapter = GroupsAdapterHolder().apply {
            delegateAdapter = DelegateAdapter(layoutManager, false)
            suggestGroupsAdapter = SuggestGroupsAdapter(DefaultLayoutParams(), context).apply {
                contentAdapter = SuggestContentAdapter(context, mutableListOf())
            }
            moreGroupsAdapter = MoreGroupsAdapter(DefaultLayoutParams(), context)
            delegateAdapter.addAdapter(suggestGroupsAdapter)
            delegateAdapter.addAdapter(moreGroupsAdapter)
            setOnGroupClickListener(GroupActions())
        }
        view.findViewById<RecyclerView>(R.id.rv_groups_container)!!.apply {
            this.layoutManager = layoutManager
            adapter = mDiscoverAdapter.delegateAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The loading row shows while more pages may follow; reaching it asks for the next one.
                    if (mDiscoverAdapter.moreGroupsAdapter.showLoading && !isLoading &&
                        layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1
                    ) {
                        viewModel.loadMoreGroups(page)
                            .observe(viewLifecycleOwner, DiscoverGroupsObserver(this@DiscoverGroupsFragment, 1))
                    }
                }
            })
        }
        viewModel.discoverGroups.observe(viewLifecycleOwner, DiscoverGroupsObserver(this, 0))
        viewModel.reload()
    }

    /** A group's row opens the group; its join label joins it. */
    private inner class GroupActions : GroupClickListener {
        override fun onGroupClick(group: Group, type: String) {
            startFragment(GroupDetailFragment.newInstanceWithGroup(group, "Groups - $type"))
        }

        override fun onJoinClick(group: Group, type: String) {
            viewModel.joinGroup(group, "Groups - $type")
                .observe(viewLifecycleOwner, FunctionObserver(DiscoverGroupsCallback(this@DiscoverGroupsFragment, 0)))
        }
    }
}
