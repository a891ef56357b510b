/*
 * Shows the groups of one category in a paginated list, loading the next page when the user
 * scrolls to the end. onViewCreated sets the title, builds the recycler and adapter, wires the
 * empty-state reload button, and then calls observeViewModel. observeViewModel collects two
 * view-model flows and starts the first search. The isLoading and hasError flags gate scroll
 * paging: they are set before each request and cleared by updateLoadingState once a page succeeds
 * or fails. EventBus handlers apply group changes to both the adapter and viewModel.groups so the
 * two stay in step, and presentGroup posts such a change after a join or leave.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupsSmallPaginatedAdapter
import com.evdanor.itb.business.databinding.FragmentGroupCategoryBinding
import com.evdanor.itb.business.viewmodel.SearchGroupsViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.ConfirmationDialogs
import com.evdanor.itb.common.utils.NamedArgumentDelegate
import com.google.common.base.CaseFormat
import app.imageloader.ImageLoader
import app.callbacks2.hideKeyboard
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ixdanex.ViewUtils
import java.util.Locale

/**
 * The class is open so subclasses can replace recycler setup, observation, navigation and click
 * handling, while the final onViewCreated keeps the setup order fixed.
 */
open class GroupCategoryFragment : CoreFragment(R.layout.fragment_group_category) {

    internal val binding by viewBinding(FragmentGroupCategoryBinding::bind)
    internal val viewModel: SearchGroupsViewModel by viewModel()
    internal val adapterConfig: ImageLoader by inject()
    internal val tracker: EventBus by inject()

    /**
     * Read from the arguments under the same keys newInstance writes, and null if absent.
     */
    internal val categoryId: String? by NamedArgumentDelegate("categoryId", 0)
    internal val categoryName: String? by NamedArgumentDelegate("name", 0)
    internal lateinit var adapter: GroupsSmallPaginatedAdapter
    /**
     * Starts true because observeViewModel issues the first search, so scrolling cannot request a
     * second page before the first one settles.
     */
    internal var isLoading = true
    /**
     * Set by an ERROR result, and it blocks scroll paging until a reload clears it.
     */
    private var hasError = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.GroupEvent?) {
        if (event == null) return
        when (event.status) {
            CommunityEvents.Status.ADD -> {
                adapter.updateGroup(event.group)
                // The new group gets a notification count of 0; adding it here keeps the list that
                // updateLoadingState checks for emptiness in line with the adapter.
                viewModel.groups.add(GroupWithNotificationCount(event.group, 0))
            }
            CommunityEvents.Status.UPDATE -> {
                // Only groups owned by the current user are fully replaced in both places; for any
                // other group, only its join state in the adapter changes.
                if (event.group.ownerId == viewModel.user?.id) {
                    adapter.updateGroup(event.group)
                    viewModel.updateGroup(event.group)
                } else {
                    adapter.updateJoinState(event.group, event.group.isJoined)
                }
            }
            CommunityEvents.Status.DELETE -> {
                adapter.removeGroup(event.group)
                // Matches by id, so a different Group instance with the same id is still removed.
                viewModel.groups.removeIf { it.group.id == event.group.id }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupReadPostsEvent(event: CommunityEvents.GroupReadPostsEvent?) {
        // A null event or a null groupId does nothing.
        event?.groupId?.let { groupId ->
            viewModel.clearUnreadCount(groupId)
            adapter.resetNotificationCount(groupId)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lowercases the name, then capitalises only its first character, e.g. "TECH NEWS" becomes
        // "Tech news".
        val userInput = categoryName
            ?.lowercase()
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        binding.ctlToolbar.title = userInput
        binding.toolbar.title = userInput
        binding.toolbar.setNavigationOnClickListener { onBackPressed5() }

        initRecyclerView()

        binding.layoutSearchEmpty.tvNoResultsTitle.setText(R.string.no_results)
        binding.layoutSearchEmpty.tvNoResultsMessage.setText(R.string.try_other_category_tip)
        binding.layoutSearchEmpty.btnNewSearch.setText(R.string.tap_to_reload)
        // The empty layout disabled the adapter, so a reload re-enables it and clears the error
        // before rerunning the category search.
        binding.layoutSearchEmpty.btnNewSearch.setOnClickListener {
            hasError = false
            isLoading = true
            adapter.setEnabled(true)
            viewModel.searchGroups(null, categoryId, categoryName)
        }

        observeViewModel()
    }

    protected open fun initRecyclerView() {
        val layoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        binding.rvCategoryContainer.layoutManager = layoutManager

        // Holds up to 10 recycled views of view type 0.
        val viewPool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 10) }
        binding.rvCategoryContainer.setRecycledViewPool(viewPool)

        // Group search results
        adapter = GroupsSmallPaginatedAdapter(
            imageLoader = adapterConfig,
            virtualLayoutManager = layoutManager,
            userId = viewModel.user?.id.orEmpty(),
            // A row opens its group; its button joins it, or leaves it after a confirmation.
            onItemClick = { item, _ -> navigateToGroupDetails(item.group) },
            onJoinClick = { item, _ -> onGroupClick(item.group) }
        ).apply {
            setOnReloadListener {
                hasError = false
                isLoading = true
                viewModel.searchGroups(null, categoryId, categoryName)
            }
            // The load-more footer stays off until the adapter is told there is more to load.
            loadMoreAdapter.enabled = false
        }

        binding.rvCategoryContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount

                // Example: with first visible position 12, 8 children and 20 items, 12 + 8 >= 20
                // triggers a load; setting isLoading first keeps later scroll events from sending
                // duplicate requests.
                if (adapter.loadMoreAdapter.hasMore &&
                    !hasError &&
                    !isLoading &&
                    firstPosition + visibleItemCount >= totalItemCount
                ) {
                    isLoading = true
                    viewModel.loadMoreGroups(
                        categoryId = categoryId,
                        categoryName = categoryName
                    )
                }
            }
        })

        binding.rvCategoryContainer.adapter = adapter
    }

    protected open fun observeViewModel() {
        // Observe view model states: a joined group's unread count, and each page's state with the groups found so far
        viewModel.queryFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Pushes each unread-count change into the matching row.
                adapter.updateNotificationCount(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.refreshTrigger
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // A state with null data leaves the list as it is, and the load-more flag follows
                // viewModel.isSearching.
                it.data?.let(adapter::setGroups)
                adapter.setHasMore(viewModel.isSearching)
                updateLoadingState(it.status)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Issued after both collectors are launched, so the first results reach the adapter and
        // updateLoadingState.
        viewModel.searchGroups(null, categoryId, categoryName)
    }

    fun observeGroupPosts(group: Group) {
        // Only a result whose data is true marks the group as joined and broadcasts it; false or
        // null leaves everything unchanged.
        viewModel.joinGroup(group, "Groups - $categoryName")
            .observe(viewLifecycleOwner) { if (it.data == true) presentGroup(group, true) }
    }

    /** A group joined or left here: every list showing it hears the change. */
    private fun presentGroup(group: Group, joined: Boolean) {
        // Changes the shared Group instance in place before the UPDATE event goes out.
        group.isJoined = joined
        tracker.post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
    }

    open fun navigateToGroupDetails(group: Group) {
        hideKeyboard()
        // Example: a category named "HEALTH_CARE" gives "HealthCare", and a null category gives an
        // empty string.
        val category = CaseFormat.UPPER_UNDERSCORE
            .to(CaseFormat.UPPER_CAMEL, group.category?.name ?: "")
        show(GroupDetailFragment.newInstanceWithGroup(group, "Groups - $category"))
    }

    open fun onGroupClick(group: Group) {
        if (!group.isJoined) {
            observeGroupPosts(group)
        } else {
            // An already joined group is left only after the user confirms, and only a true result
            // marks it as not joined.
            ConfirmationDialogs.showLeaveGroupDialog(
                requireContext(),
                group.name
            ) { _, _ ->
                viewModel.leaveGroup(group, "Groups - $categoryName")
                    .observe(viewLifecycleOwner) { if (it.data == true) presentGroup(group, false) }
            }
        }
    }

    fun updateLoadingState(status: Status) {
        // Statuses other than SUCCESS and ERROR leave the flags and views untouched.
        when (status) {
            Status.SUCCESS, Status.ERROR -> {
                isLoading = false
                hasError = status == Status.ERROR

                // An empty result shows the empty layout and disables the adapter; otherwise the
                // footer shows a failed state on ERROR so the user can retry that page.
                if (viewModel.groups.isEmpty()) {
                    ViewUtils.show(binding.layoutSearchEmpty.root)
                    adapter.setEnabled(false)
                } else {
                    ViewUtils.hide(binding.layoutSearchEmpty.root)
                    adapter.setLoadFailed(status == Status.ERROR)
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * The argument keys must match the ones the categoryId and categoryName delegates read.
         */
        fun newInstance(categoryId: String, name: String): GroupCategoryFragment {
            val fragment = GroupCategoryFragment()
            fragment.arguments = Bundle().apply {
                putString("categoryId", categoryId)
                putString("name", name)
            }
            return fragment
        }
    }
}
