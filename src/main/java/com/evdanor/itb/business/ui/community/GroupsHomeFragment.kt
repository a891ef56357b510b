package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.GroupsHomeAdapter
import com.evdanor.itb.business.databinding.FragmentGroupsHomeBinding
import com.evdanor.itb.business.viewmodel.GroupsHomeViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.installListeners
import com.google.android.material.appbar.AppBarLayout
import app.imageloader.ImageLoader
import kotlin.math.abs
import kotlinx.coroutines.launch
import navigation.show
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupsHomeFragment : CoreFragment(R.layout.fragment_groups_home) {

    internal val binding by viewBinding(FragmentGroupsHomeBinding::bind)
    val viewModel: GroupsHomeViewModel by viewModel()
    private val imageLoader: ImageLoader by inject()

    internal lateinit var adapter: GroupsHomeAdapter
    private var mIsLoading = false
    internal var mIsError = false

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appbarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val progress: Float = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                binding.backgroundHolder.alpha = progress
            })

        val vlayoutManager = VirtualLayoutManager(requireContext(), RecyclerView.VERTICAL)

        val userId = viewModel.userRepository.user?.id ?: ""
        viewModel.isRefreshing.value
        adapter =
            GroupsHomeAdapter(vlayoutManager, imageLoader, userId, onRowClick = { group ->
                show(GroupDetailFragment.newInstanceWithGroup(group, "Groups - Home"))
            }) { group ->
                viewModel.onGroupClick(group)
            }

        adapter.loadMoreAdapter.enabled = false
        adapter.setOnReloadListener { viewModel.reload() }
        binding.rvGroups.adapter = adapter
        val itemAnimator = binding.rvGroups.itemAnimator as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
        }
        binding.rvGroups.layoutManager = vlayoutManager
        binding.rvGroups.installListeners()
        binding.rvGroups.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstPos: Int = vlayoutManager.findFirstVisibleItemPosition()
                val totalItemCount: Int = vlayoutManager.itemCount
                val childCount: Int = vlayoutManager.childCount
                if (adapter.loadMoreAdapter.enabled &&
                    !mIsError &&
                    !mIsLoading
                ) {
                    if (firstPos > 0 && firstPos + childCount >= totalItemCount) {
                        mIsLoading = true
                        val model = viewModel
                        model.pageIndex++
                        model.viewModelScope.launch { model.loadMoreGroups() }
                    }
                }
            }
        })
        binding.layoutCompose.setOnClickListener {
            viewModel.onComposeClick()
            show(SearchGroupsFragment())
        }

        // Each flow is collected only while the view is at least STARTED
        val state = Lifecycle.State.STARTED

        val groupsFlow = viewModel.groupsFlow
        val groupsOwner = viewLifecycleOwner
        groupsOwner.lifecycleScope.launch {
            groupsOwner.repeatOnLifecycle(state) {
                groupsFlow.collect { adapter.setGroups(it) }
            }
        }

        val updatedGroupsFlow = viewModel.updatedGroupsFlow
        val updatedGroupsOwner = viewLifecycleOwner
        updatedGroupsOwner.lifecycleScope.launch {
            updatedGroupsOwner.repeatOnLifecycle(state) {
                updatedGroupsFlow.collect { adapter.setUpdatedGroups(it) }
            }
        }

        val loadStatusFlow = viewModel.loadStatusFlow
        val loadStatusOwner = viewLifecycleOwner
        loadStatusOwner.lifecycleScope.launch {
            loadStatusOwner.repeatOnLifecycle(state) {
                loadStatusFlow.collect { handleLoadStatus(it) }
            }
        }

        val toastFlow = viewModel.toastFlow
        val toastOwner = viewLifecycleOwner
        toastOwner.lifecycleScope.launch {
            toastOwner.repeatOnLifecycle(state) {
                toastFlow.collect { showToast(it) }
            }
        }

        val errorFlow = viewModel.errorFlow
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(state) {
                errorFlow.collect { mIsError = true }
            }
        }

        val joinFlow = viewModel.joinFlow
        val joinOwner = viewLifecycleOwner
        joinOwner.lifecycleScope.launch {
            joinOwner.repeatOnLifecycle(state) {
                joinFlow.collect { adapter.mineAdapter.addGroup(it) }
            }
        }

        val postsFlow = viewModel.postsFlow
        val postsOwner = viewLifecycleOwner
        postsOwner.lifecycleScope.launch {
            postsOwner.repeatOnLifecycle(state) {
                postsFlow.collect { adapter.setPosts(it) }
            }
        }

        val navigationFlow = viewModel.navigationFlow
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(state) {
                navigationFlow.collect { findNavController().navigate(it) }
            }
        }

        val unreadEvents = viewModel.unreadEvents
        val unreadOwner = viewLifecycleOwner
        unreadOwner.lifecycleScope.launch {
            unreadOwner.repeatOnLifecycle(state) {
                unreadEvents.collect { adapter.setUnreadCount(it) }
            }
        }

        // Initial load only when nothing has been loaded yet
        val model = viewModel
        if (model.groups.isEmpty() && model.groupPosts.isEmpty() && model.updateds.isEmpty() && model.myGroups.isEmpty()) {
            model.viewModelScope.launch { model.loadGroups() }
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            mIsLoading = isRefreshing == true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.GroupEvent?) {
        if (event == null) return
        when (event.status) {
            CommunityEvents.Status.ADD -> {
                val group: Group = event.group
                adapter.mineAdapter.addGroup(group)
                viewModel.myGroups.add(GroupWithNotificationCount(group, 0))
            }
            CommunityEvents.Status.UPDATE -> {
                val group: Group = event.group
                val mineAdapter = adapter.mineAdapter
                val smallItemAdapter = mineAdapter.smallItemAdapter
                val index = smallItemAdapter.data.indexOfFirst { it.group.id == group.id }
                if (!group.isJoined) {
                    val list = smallItemAdapter.data.toMutableList()
                    list.removeIf { it.group.id == group.id }
                    smallItemAdapter.setData(list.toList())
                    viewModel.myGroups.removeIf { it.group.id == group.id }
                    return
                }
                if (index >= 0) {
                    val item = smallItemAdapter.data[index]
                    item.group.name = group.name
                    item.group.description = group.description
                    item.group.logo = group.logo
                    item.group.isPublic = group.isPublic
                    smallItemAdapter.notifyItemChanged(index)
                } else {
                    mineAdapter.addGroup(group)
                }

                val myGroups = viewModel.myGroups
                if (myGroups.indexOfFirst { it.group.id == group.id } >= 0) {
                    val iterator = myGroups.listIterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.group.id == group.id) {
                            iterator.set(GroupWithNotificationCount(group, if (group.isJoined) item.count else 0))
                        }
                    }
                    return
                }
                myGroups.add(GroupWithNotificationCount(group, 0))
            }
            CommunityEvents.Status.DELETE -> {
                val group: Group = event.group
                val smallItemAdapter = adapter.mineAdapter.smallItemAdapter
                val list = smallItemAdapter.data.toMutableList()
                list.removeIf { it.group.id == group.id }
                smallItemAdapter.setData(list.toList())
                viewModel.myGroups.removeIf { it.group.id == group.id }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupReadPostsEvent(event: CommunityEvents.GroupReadPostsEvent?) {
        updateGroupsCount(event?.groupId)
    }

    private fun updateGroupsCount(groupId: String?) {
        if (groupId == null) return

        val myGroups = viewModel.myGroups
        for ((index, value) in myGroups.withIndex()) {
            if (value.group.id == groupId) {
                myGroups[index].count = 0
                break
            }
        }

        val updates = viewModel.updateds
        for ((index, value) in updates.withIndex()) {
            if (value.group.id == groupId) {
                updates[index].count = 0
                break
            }
        }

        val suggests = adapter.moreAdapter.smallItemAdapter.data
        for ((index, value) in suggests.withIndex()) {
            if (value.group.id == groupId) {
                suggests[index].count = 0
                adapter.moreAdapter.smallItemAdapter.notifyItemChanged(index)
                break
            }
        }

        val mineGroups = adapter.mineAdapter.smallItemAdapter.data
        for ((index, value) in mineGroups.withIndex()) {
            if (value.group.id == groupId) {
                mineGroups[index].count = 0
                adapter.mineAdapter.smallItemAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    internal fun handleLoadStatus(status: Status?) {
        if (status == Status.SUCCESS || status == Status.ERROR) {
            mIsLoading = false
            mIsError = status == Status.ERROR
            if (adapter.itemCount == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                adapter.setShowFooter(false)
            } else {
                binding.tvNoData.visibility = View.GONE
                adapter.setStateError(status == Status.ERROR)
            }
        }
    }
}
