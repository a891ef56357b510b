/*
 * Extends GroupCategoryFragment with paged loading. A scroll listener on a VirtualLayoutManager
 * list asks the view model for the next page. View-model flows collected while the view is STARTED
 * turn paging off when no data remains and clear the load-failure flag when a search starts. A
 * group named "Quabetro Fresh" is gated on the user's hasQuabetroCare: navigation is blocked for
 * users who lack it, and clicks send them to openWebUri. Other clicks either watch group invites
 * for a group not yet joined or ask to confirm leaving one that is joined.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.adapter.community.LossPlanGroupCategoryAdapter
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.ConfirmationDialogs
import kotlinx.coroutines.launch

/**
 * Group category list with page loading on scroll and special handling for the "Quabetro Fresh"
 * group.
 */
class LossPlanGroupCategoryFragment : GroupCategoryFragment() {
    override fun observeViewModel() {
        // Each joined group's unread count, and each page's state with the groups found so far.
        viewLifecycleOwner.lifecycleScope.launch { launchAndCollect(viewLifecycleOwner, Lifecycle.State.STARTED, viewModel.queryFlow) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.launchAndCollectLifecycle(Lifecycle.State.STARTED, viewModel.refreshTrigger, this@LossPlanGroupCategoryFragment)
        }

        // The flow and the owner are read once here, and the collector below keeps those same
        // instances.
        val onNoDataUpdate = viewModel.onNoDataUpdate
        val noDataOwner = viewLifecycleOwner
        noDataOwner.lifecycleScope.launch {
            noDataOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                onNoDataUpdate.collect {
                    // With no loadMoreAdapter, nothing happens. Otherwise paging is turned off by
                    // setting hasMore to false and disabling the adapter, which fails the scroll
                    // listener's check so no further pages are requested, and the list scrolls
                    // back to the top.
                    adapter.loadMoreAdapter?.let {
                        it.hasMore = false
                        adapter.setEnabled(false)
                        binding.rvCategoryContainer.smoothScrollToPosition(0)
                    }
                }
            }
        }

        val startSearchFlow = viewModel.startSearchFlow
        val searchOwner = viewLifecycleOwner
        searchOwner.lifecycleScope.launch {
            searchOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new search clears any earlier load failure so the load-more footer can try
                // again.
                startSearchFlow.collect { adapter.loadMoreAdapter?.loadFailed = false }
            }
        }

        // Runs the first search for the current category once the collectors are set up.
        viewModel.searchGroups(null, categoryId, categoryName)
    }

    override fun initRecyclerView() {
        val layoutManager = VirtualLayoutManager(requireContext(), 1)
        binding.rvCategoryContainer.layoutManager = layoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        binding.rvCategoryContainer.setRecycledViewPool(viewPool)

        // Keeps up to 10 recycled views of view type 0 in the pool this list uses.
        viewPool.setMaxRecycledViews(0, 10)

        // A missing user gives the adapter an empty user id.
        adapter = LossPlanGroupCategoryAdapter(
            imageLoader = adapterConfig,
            virtualLayoutManager = layoutManager,
            userId = viewModel.user?.id ?: "",
            onItemClick = GroupActionCallback(this, 0),
            onJoinClick = GroupActionCallback(this, 1)
        )
        // Starts true so the first scroll to the end can request a page.
        adapter.loadMoreAdapter.hasMore = true
        binding.rvCategoryContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                val visibleItemCount = layoutManager.childCount

                // Loads when the last visible item reaches the end. For example, with first
                // visible position 15, 5 visible children and 20 items, 5 + 15 = 20 >= 20 triggers
                // a load, while 30 items would not. isLoading is set before the request so later
                // scroll callbacks do not send duplicate requests.
                if (adapter.loadMoreAdapter.enabled
                    && !isLoading
                    && adapter.loadMoreAdapter.hasMore
                    && visibleItemCount + firstVisibleItem >= totalItemCount
                ) {
                    isLoading = true
                    viewModel.loadMoreGroups(categoryId, categoryName)
                }
            }
        })
        binding.rvCategoryContainer.adapter = adapter
    }

    override fun navigateToGroupDetails(group: Group) {
        // Only blocks when the user exists and lacks QuabetroCare. A null user still navigates.
        if (group.name == "Quabetro Fresh" && viewModel.user?.hasQuabetroCare() == false) {
            return
        }
        // Other groups, and users with QuabetroCare or with no user at all, go to the base
        // navigation.
        super.navigateToGroupDetails(group)
    }

    override fun onGroupClick(group: Group) {
        if (group.name == "Quabetro Fresh") {
            val user = viewModel.user
            // A null user counts as lacking QuabetroCare and is sent to the web page.
            if (user?.hasQuabetroCare() == true) {
                handleJoin(group)
            } else {
                // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
                // first.
                viewLifecycleOwner.lifecycleScope.launch {
                    openWebUri(this@LossPlanGroupCategoryFragment)
                }
            }
        } else {
            handleJoin(group)
        }
    }

    private fun handleJoin(group: Group) {
        // For a group not yet joined, each emission of the invite data goes to a
        // CallbackDispatcher that holds this fragment and the group. Each call adds a new observer
        // for the view's lifetime.
        if (!group.isJoined) {
            viewModel.observeGroupInvites(context = requireContext(), requiresPro = false)
                .observe(viewLifecycleOwner) { CallbackDispatcher(6, this, group)(it) }
        } else {
            // For a joined group, a leave confirmation is shown, and its result is handled by a
            // CallbackDispatcher2 bound to this fragment and the group.
            ConfirmationDialogs.showLeaveGroupDialog(requireContext(), group.name, CallbackDispatcher2(13, this, group))
        }
    }
}
