package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupMembersAdapter
import com.evdanor.itb.business.databinding.FragmentGroupMembersBinding
import com.evdanor.itb.business.viewmodel.GroupMembersViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.google.android.material.appbar.AppBarLayout
import keyboard.adjustWindowForInput
import keyboard.hideKeyboard
import session.SessionManager
import views.gone
import views.visible
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows a group's members. Search is debounced, and paging is driven by scrolling near the end of
 * the list.
 */
class GroupMembersFragment : CoreFragment(R.layout.fragment_group_members) {

    private val binding: FragmentGroupMembersBinding by viewBinding(FragmentBinder())
    private val viewModel: GroupMembersViewModel by viewModel()
    private val sessionManager: SessionManager by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val navigator: Navigator by inject()
    private val groupId: String by FragmentArgumentDelegate("groupId")

    private lateinit var adapter: GroupMembersAdapter
    /**
     * Together with isError, this stops onScrolled from asking for another page while a request is
     * pending or after a failure.
     */
    private var isLoading = false
    private var isError = false
    private var timer: Timer? = Timer()
    private val searchDelayMillis: Long = 300

    /**
     * Only SUCCESS and ERROR change state. LOADING and null leave the flags and the views
     * untouched. SUCCESS clears isError, which lets paging resume.
     */
    private fun updateLoadState(status: Status?) {
        if (status === Status.SUCCESS || status === Status.ERROR) {
            isLoading = false
            isError = status === Status.ERROR
            // With no items, the adapter is disabled and the empty layout is shown. Otherwise the
            // failure footer follows the status.
            if (adapter.dataCount == 0) {
                adapter.setEnabled(false)

                binding.layoutSearchEmpty.root.visible()
            } else {
                binding.layoutSearchEmpty.root.gone()
                adapter.setLoadFailed(status === Status.ERROR)
            }
        }
    }

    /**
     * The same user can appear in all three lists, so every list gets the new follow state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        adapter.membersList.update(event.userId, event.isFollowed)
        adapter.membersListTwo.update(event.userId, event.isFollowed)
        adapter.membersListThree.update(event.userId, event.isFollowed)
    }

    override fun onResume() {
        super.onResume()
        adjustWindowForInput()
        binding.editSearchMember.addTextChangedListener(object : SearchTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // A cancelled Timer cannot be scheduled again, so each keystroke replaces it. Only
                // text left unchanged for 300 ms starts a search.
                timer?.cancel()
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // A new search term always restarts from the first page.
                        viewModel.pageIndex = 0
                        viewModel.searchContent = s.toString()
                        viewModel.loadMembers()
                    }
                }, searchDelayMillis)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model can outlive the view. Loading only when the id differs avoids refetching
        // the same group when the view is recreated. An empty id loads nothing.
        if (groupId.isNotEmpty() && groupId != viewModel.groupId) {
            viewModel.groupId = groupId
            viewModel.loadMembers()
        }

        binding.toolbar.setNavigationOnClickListener { navigator.popBackStack() }

        binding.appbarLayout.addOnOffsetChangedListener(object : CommunityAppBarOffsetListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                when (state) {
                    State.Idle -> {
                    }

                    State.Expanded -> {

                    }

                    // Collapsing the app bar drops the search term and reloads the unfiltered list
                    // from page 0.
                    State.Collapsed -> {
                        binding.editSearchMember.setText("")
                        viewModel.searchContent = ""
                        viewModel.pageIndex = 0
                        viewModel.loadMembers()
                    }

                    else -> {
                    }
                }
            }
        })

        // The cancel button only expands the bar. The reset happens when the bar reaches
        // Collapsed.
        binding.ibSearchCancel.setOnClickListener { binding.appbarLayout.setExpanded(true) }

        // Init vLayout.
        val manager = VirtualLayoutManager(requireContext(), RecyclerView.VERTICAL)
        // Init adapter.
        adapter = GroupMembersAdapter(
            manager, sessionManager, viewModel.preferences.userId,
            object : GroupMembersCallbacks() {
                override fun onClick(user: User?) {
                    user?.let {
                        navigator.goToGroupDetails(it.id)
                    }
                }
            },
            object : GroupMembersCallbacks() {
                override fun onClick(user: User?) {
                    if (user != null) {
                        navigator.goToUserProfile(user.id)
                    }
                }
            },
            CommunityCallback()
        )
        adapter.loadMoreAdapter.isAngEnabled = false

        binding.rvGroups.adapter = adapter
        // A retry reloads the current pageIndex instead of advancing it.
        adapter.setOnReloadListener { viewModel.loadMembers() }

        // Disable animation.
        (binding.rvGroups.itemAnimator as SimpleItemAnimator?)
            ?.supportsChangeAnimations = false
        binding.rvGroups.layoutManager = manager
        binding.rvGroups.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dragging and settling both count as scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Hide keyboard when scrolling the list.
                    hideKeyboard()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstItem = manager.findFirstVisibleItemPosition()
                val totalItem = manager.itemCount
                val lastItem = manager.childCount
                if (adapter.loadMoreAdapter.isLoadMoreEnabled && !isError && !isLoading) {
                    // This is true once the last item is on screen. With first 40, 10 children and
                    // 50 total, 50 >= 50 requests the next page.
                    if (firstItem + lastItem >= totalItem) {
                        // Load more users.
                        isLoading = true
                        viewModel.pageIndex++
                        viewModel.loadMembers()
                    }
                }
            }
        })
        binding.editSearchMember.setOnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                binding.editSearchMember.clearFocus()
                return@setOnKeyListener true
            }
            false
        }
        binding.layoutSearchEmpty.tvNoResultsTitle.setText(R.string.no_results)
        binding.layoutSearchEmpty.tvNoResultsMessage.setText(R.string.try_other_member_tip)
        binding.layoutSearchEmpty.btnNewSearch.gone()
        binding.layoutSearchEmpty.root.gone()

        viewModel.membersLiveData.observe(viewLifecycleOwner,
            object : ResourceObserver<Resource<List<User?>?>?>() {
                override fun call(data: List<User?>?) {
                    // A null list changes nothing.
                    data ?: return

                    isLoading = false

                    // Update load state.
                    updateLoadState(if (viewModel.pageIndex == 0) Status.SUCCESS else Status.LOADING)

                    // Set data.
                    if (viewModel.pageIndex == 0) {
                        // Page 0 replaces the list, and later pages append to it.
                        adapter.setData(data)
                        if (adapter.itemCount == 0) {
                            binding.layoutSearchEmpty.root.visible()
                        } else {
                            binding.layoutSearchEmpty.root.gone()
                        }
                    } else {
                        adapter.addData(data)
                    }
                }

                override fun onError(e: ApiException) {
                    DialogUtil.showToastDefault(requireActivity(), resourceProvider, e.message)
                    // Items already shown are kept. The failure appears as a footer, or as the
                    // empty layout if there are no items.
                    updateLoadState(Status.ERROR)
                }
            })
    }
}
