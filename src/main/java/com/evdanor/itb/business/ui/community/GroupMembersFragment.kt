/*
 * Shows a group's members in a paged RecyclerView with a debounced search box. Each change to the
 * search text restarts a timer, and when it fires, page 0 is requested for the new term on the
 * main thread. Scrolling near the end requests the next page, unless a load is already running or
 * the last one failed. The scroll listener and updateLoadState share the isLoading and isError
 * flags: updateLoadState clears them when a load ends and switches between the member rows and the
 * empty-search view. Follow events from the event bus update the follow state in the adapter's
 * three member lists.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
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
import androidx.core.widget.addTextChangedListener
import app.callbacks2.adjustWindowForInput
import app.callbacks2.hideKeyboard
import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import com.evdanor.itb.common.ext.gone
import com.evdanor.itb.common.ext.show as visible
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupMembersFragment : CoreFragment(R.layout.fragment_group_members) {

    val binding: FragmentGroupMembersBinding by viewBinding(FragmentBinder())
    val viewModel: GroupMembersViewModel by viewModel()
    private val imageLoader: ImageLoader by inject()
    val eventBus: EventBus by inject()
    val analytics: AnalyticsDispatcher by inject()
    /**
     * Read from the fragment arguments under the key "groupId".
     */
    private val groupId: String by FragmentArgumentDelegate("groupId")

    lateinit var adapter: GroupMembersAdapter
    var isLoading = false
    private var isError = false
    /**
     * Holds at most one pending search; each text change replaces it, and onDestroyView cancels
     * it.
     */
    private var timer: Timer? = Timer()
    private val searchDelayMillis: Long = 300

    /**
     * Only SUCCESS and ERROR end a load; null or any other status changes nothing. If every item
     * the adapter holds comes from loadMoreAdapter, there are no member rows, so the adapter is
     * disabled and the empty-search view is shown. Otherwise the load-more row is told whether the
     * load failed.
     */
    fun updateLoadState(status: Status?) {
        if (status === Status.SUCCESS || status === Status.ERROR) {
            isLoading = false
            // An ERROR stops the scroll listener from paging again until a later SUCCESS clears
            // the flag.
            isError = status === Status.ERROR
            if (adapter.itemCount == adapter.loadMoreAdapter.itemCount) {
                adapter.setEnabled(false)

                binding.layoutSearchEmpty.root.visible()
            } else {
                binding.layoutSearchEmpty.root.gone()
                adapter.setLoadFailed(status === Status.ERROR)
            }
        }
    }

    /**
     * Events are delivered on the main thread, so the adapter lists can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        adapter.membersList.setFollowed(event.userId, event.isFollowed)
        adapter.membersListTwo.setFollowed(event.userId, event.isFollowed)
        adapter.membersListThree.setFollowed(event.userId, event.isFollowed)
    }

    override fun onResume() {
        super.onResume()
        adjustWindowForInput()
        // Typing "a" then "b" within 300 ms cancels the task for "a", so only "ab" is searched,
        // 300 ms after the last change.
        binding.editSearchMember.addTextChangedListener(afterTextChanged = { s ->
                timer?.cancel()
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // A TimerTask runs on the timer's own thread, so posting moves the reload
                        // to the main thread. If the view is already destroyed, view is null and
                        // the reload is skipped.
                        view?.post {
                            // A new search term starts again from the first page.
                            viewModel.pageIndex = 0
                            viewModel.searchContent = s.toString()
                            viewModel.loadMembers()
                        }
                    }
                }, searchDelayMillis)
        })
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty id loads nothing. If the view is recreated while the view model still holds
        // this group, the list is not reloaded.
        if (groupId.isNotEmpty() && groupId != viewModel.groupId) {
            viewModel.groupId = groupId
            viewModel.loadMembers()
        }

        binding.toolbar.setNavigationOnClickListener(GroupMembersClickListener(this, 0))
        // The cancel button clears the search term, which reloads the whole list.
        binding.ibSearchCancel.setOnClickListener(GroupMembersClickListener(this, 1))

        // Init vLayout.
        val manager = VirtualLayoutManager(requireContext(), RecyclerView.VERTICAL)
        // Init adapter.
        adapter = GroupMembersAdapter(
            manager, imageLoader, viewModel.userRepository.user?.id ?: "",
            GroupMembersCallbacks(this, 0),
            GroupMembersCallbacks(this, 1),
            { groupApply, agree -> viewModel.replyApply(groupApply, agree) }
        )
        // Load-more starts out disabled.
        adapter.loadMoreAdapter.enabled = false

        binding.rvGroups.adapter = adapter
        // A retry calls loadMembers with pageIndex unchanged, so the failed page is requested
        // again.
        adapter.setOnReloadListener { viewModel.loadMembers() }

        // Disable animation.
        (binding.rvGroups.itemAnimator as SimpleItemAnimator?)
            ?.supportsChangeAnimations = false
        binding.rvGroups.layoutManager = manager
        binding.rvGroups.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Both dragging and settling count as scrolling here.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Hide keyboard when scrolling the list.
                    hideKeyboard()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // childCount is the number of attached rows, so the sum reaches the total near the
                // end of the list. For example, first 40, 10 children and 50 items gives 50 >= 50,
                // which loads page pageIndex + 1.
                val firstItem = manager.findFirstVisibleItemPosition()
                val totalItem = manager.itemCount
                val lastItem = manager.childCount
                if (adapter.loadMoreAdapter.hasMore && !isError && !isLoading) {
                    if (firstItem + lastItem >= totalItem) {
                        // Load more users.
                        isLoading = true
                        viewModel.pageIndex++
                        viewModel.loadMembers()
                    }
                }
            }
        })
        // Enter on key-up only drops focus and is consumed; other keys return false, so the field
        // still handles them.
        binding.editSearchMember.setOnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                binding.editSearchMember.clearFocus()
                return@setOnKeyListener true
            }
            false
        }
        binding.layoutSearchEmpty.tvNoResultsTitle.setText(R.string.no_results)
        binding.layoutSearchEmpty.tvNoResultsMessage.setText(R.string.try_other_member_tip)
        // The empty-search view has no new-search button here, and it stays hidden until
        // updateLoadState shows it.
        binding.layoutSearchEmpty.btnNewSearch.gone()
        binding.layoutSearchEmpty.root.gone()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.membersLiveData.observe(viewLifecycleOwner) { GroupMembersCallbacks(this, 2)(it) }
    }
}
