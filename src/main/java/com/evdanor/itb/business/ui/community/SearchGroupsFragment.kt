/*
 * Searches groups as the user types and shows the results in a paginated list that loads more
 * pages on scroll. Each text change cancels the pending Timer task; after 300 ms without typing,
 * the keyword is handed to SearchGroupsViewModel on the main thread. Results come back through the
 * view model's refreshTrigger flow and go to the adapter, and updateLoadingState then picks the
 * visible layout. The fields keyword, isLoading, hasError and initialLoad are shared by the text
 * watcher, the scroll listener and updateLoadingState. EventBus events patch or remove listed
 * groups, and joining or leaving a group posts an UPDATE event.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupsSmallPaginatedAdapter
import com.evdanor.itb.business.databinding.FragmentGroupsSearchBinding
import com.evdanor.itb.business.viewmodel.SearchGroupsViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.ActionResult
import com.evdanor.itb.common.utils.ConfirmationDialogs
import com.selrovan.account.myprofile.ProfileFragment
import org.greenrobot.eventbus.EventBus
import com.evdanor.itb.common.eventbus.CommunityEvents
import app.imageloader.ImageLoader
import app.callbacks2.adjustWindowForInput
import app.callbacks2.hideKeyboard
import keyboard.hideKeyboard
import keyboard.showKeyboard
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import views.hide
import views.show
import navigation.show
import java.util.Timer
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import java.util.TimerTask

class SearchGroupsFragment : CoreFragment(R.layout.fragment_groups_search) {

    val binding: FragmentGroupsSearchBinding by viewBinding(FragmentGroupsSearchBinding::bind)
    internal val viewModel: SearchGroupsViewModel by viewModel()
    private val imageLoader: ImageLoader by inject()
    internal val dispatcher = inject<EventBus>()

    /**
     * A java.util.Timer cannot schedule again once cancelled, so each keystroke replaces this
     * field with a new Timer.
     */
    private var searchTimer = Timer()
    private var searchWatcher: TextWatcher? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The last keyword actually searched. It is set only when the debounced task runs, and is
     * reused for reloads and for later pages.
     */
    internal var keyword = ""
    private val searchDelayMs = 300L
    /**
     * Starts true so the scroll listener asks for no page before the first result arrives;
     * updateLoadingState clears it.
     */
    internal var isLoading = true
    /**
     * Set when the text becomes empty, so the next finished request shows the initial layout
     * instead of the empty-results layout.
     */
    private var initialLoad = false
    private var hasError = false

    internal lateinit var adapter: GroupsSmallPaginatedAdapter

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.GroupEvent?) {
        when (event?.status) {
            CommunityEvents.Status.ADD -> {
                // After a group is added elsewhere, the search field takes focus and the keyboard
                // again after 200 ms.
                binding.root.postDelayed({ requestEditTextFocus() }, 200)
            }
            CommunityEvents.Status.UPDATE -> {
                // A group the current user owns is replaced in both the adapter and the view
                // model; for any other group only its joined flag changes in the adapter.
                if (event.group.ownerId == viewModel.user?.id) {
                    adapter.updateGroup(event.group)
                    viewModel.updateGroup(event.group)
                } else {
                    adapter.updateJoinState(event.group, event.group.isJoined)
                }
            }
            CommunityEvents.Status.DELETE -> {
                adapter.removeGroup(event.group)
                // The group is dropped from the adapter and, matched by id, from the view model's
                // list.
                viewModel.groups.removeIf { it.group.id == event.group.id }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupReadPostsEvent(event: CommunityEvents.GroupReadPostsEvent?) {
        event?.let {
            // An event without a group id changes nothing.
            it.groupId?.let { groupId ->
                viewModel.clearUnreadCount(groupId)
                adapter.resetNotificationCount(groupId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adjustWindowForInput()
        // The watcher is added in every onResume and removed in onPause, so resume cycles never
        // stack a second watcher.
        searchWatcher = binding.editSearchGroups.addTextChangedListener(
            onTextChanged = { search, _, _, _ ->
                initialLoad = search.isNullOrEmpty()
                searchTimer.purge()
                searchTimer.cancel()
                searchTimer = Timer()

                search?.let {
                    // Clearing the text schedules no search. It only hides the cancel button and
                    // shows layoutCompose.
                    if (search.isNotEmpty()) {
                        searchTimer.schedule(
                            object : TimerTask() {
                                // This runs on the Timer's own thread, so the search is handed to
                                // the main thread.
                                override fun run() {
                                    mainHandler.post {
                                        // A new keyword always starts from the first page.
                                        viewModel.page = 0
                                        keyword = search.toString()
                                        viewModel.search(search.toString())
                                    }
                                }
                            }, searchDelayMs
                        )
                        binding.ibSearchCancel.visibility = View.VISIBLE
                        binding.layoutCompose.visibility = View.GONE
                    } else {
                        binding.ibSearchCancel.visibility = View.GONE
                        binding.layoutCompose.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    override fun onPause() {
        searchWatcher?.let { binding.editSearchGroups.removeTextChangedListener(it) }
        searchWatcher = null
        super.onPause()
    }

    override fun onDestroyView() {
        // Cancelling the Timer stops any task still waiting from posting a search after the view
        // is destroyed.
        searchTimer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        setAppBarViews(binding.appbarLayout, binding.backgroundHolder, binding.layoutCompose)
        // Clearing the text runs the watcher while the fragment is resumed, which cancels any
        // pending search.
        binding.ibSearchCancel.setOnClickListener { binding.editSearchGroups.setText("") }
        binding.editSearchGroups.requestFocus()
        val layoutManager = VirtualLayoutManager(requireContext(), RecyclerView.VERTICAL)
        adapter = GroupsSmallPaginatedAdapter(
            imageLoader,
            layoutManager,
            viewModel.user?.id.orEmpty(),
            { item, type ->
                hideKeyboard()
                show(GroupDetailFragment.newInstanceWithGroup(item.group, "Groups - $type"))
            },
            { item, type -> processJoinGroup(item.group, type) },
        )
        adapter.apply { disableLoadMoreIfNotFullPage() }
        binding.rvGroups.adapter = adapter
        // A reload repeats the last searched keyword rather than the text now in the field.
        adapter.setOnReloadListener { viewModel.search(keyword) }
        (binding.rvGroups.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        binding.rvGroups.layoutManager = layoutManager
        binding.rvGroups.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                val visibleItemCount = layoutManager.childCount

                // Example: itemCount 20, first visible index 12, 8 children visible gives 12 + 8
                // >= 20, so the next page loads. isLoading is set first, so later scroll events
                // make no duplicate request before updateLoadingState runs.
                if (adapter.canLoadMore() && !hasError && !isLoading) {
                    if (keyword.isNotEmpty() &&
                        firstVisibleItemIndex + visibleItemCount >= itemCount) {
                        isLoading = true
                        viewModel.search(keyword)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any drag or fling of the list hides the keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard()
                }
            }
        })
        // Returning true consumes the key, so a matching key only hides the keyboard and goes no
        // further.
        binding.editSearchGroups.setOnKeyListener { v, keyCode, event ->
            if (keyCode == EditorInfo.IME_ACTION_SEARCH ||
                keyCode == EditorInfo.IME_ACTION_DONE ||
                (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event?.action == KeyEvent.ACTION_DOWN
                )
            ) {
                hideKeyboard(binding.editSearchGroups)
                true
            } else {
                false
            }
        }
        binding.layoutSearchEmpty.tvNoResultsTitle.setText(R.string.no_results)
        binding.layoutSearchEmpty.tvNoResultsMessage.setText(R.string.try_other_group_tip)
        binding.layoutSearchEmpty.btnNewSearch.setText(R.string.create_new_group)
        binding.layoutSearchEmpty.btnNewSearch.setOnClickListener {
            show(CreateGroupFragment.newInstance())
        }
        binding.layoutSearchEmpty.root.hide()
        // Focus and the keyboard are requested after a 100 ms post rather than at once.
        binding.root.postDelayed({ requestEditTextFocus() }, 100)

        val queryFlow = viewModel.queryFlow
        val queryOwner = viewLifecycleOwner
        // repeatOnLifecycle collects only while the view is at least STARTED and starts collecting
        // again when it returns.
        queryOwner.lifecycleScope.launch {
            queryOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                queryFlow.collect {
                    binding.ibSearchCancel.visibility = View.VISIBLE
                }
            }
        }
        val refreshTrigger = viewModel.refreshTrigger
        val refreshOwner = viewLifecycleOwner
        refreshOwner.lifecycleScope.launch {
            refreshOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                refreshTrigger.collect {
                    // Any other status leaves the adapter and the layouts untouched. Both success
                    // and error pass new data, if any, to the adapter and end the loading state.
                    if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                        it.data?.let { groups -> adapter.setGroups(groups) }
                        // Whether the adapter offers more pages follows viewModel.isSearching.
                        adapter.setHasMore(viewModel.isSearching)
                        updateLoadingState(it.status)
                    }
                }
            }
        }
    }

    /** A finished request ends the loading state and shows the list, the start or the empty layout. */
    fun updateLoadingState(status: Status) {
        isLoading = false
        hasError = status == Status.ERROR
        // initialLoad is set when the text is cleared, so a result arriving after
        // that shows the initial layout. Results for a typed keyword are checked
        // for an empty list.
        if (initialLoad) {
            binding.layoutSearchInitial.root.show()
            binding.layoutSearchEmpty.root.hide()
            initialLoad = false
        } else {
            // An empty result disables the adapter and shows the empty layout, whose button opens
            // group creation.
            val isEmptyList = adapter.dataCount == 0
            if (isEmptyList) {
                adapter.setEnabled(false)
                binding.layoutSearchInitial.root.hide()
                binding.layoutSearchEmpty.root.show()
            } else {
                binding.layoutSearchInitial.root.hide()
                binding.layoutSearchEmpty.root.hide()
                // With rows on screen, an error is marked in the adapter; the list itself stays.
                adapter.setLoadFailed(status == Status.ERROR)
            }
        }
    }

    /** The bar's background shows as the list scrolls under it, and the content above the list fades. */
    private fun setAppBarViews(appBar: AppBarLayout, background: View, content: View) {
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, verticalOffset ->
            val progress = if (bar.totalScrollRange == 0) 0f else abs(verticalOffset) / bar.totalScrollRange.toFloat()
            background.alpha = progress
            content.alpha = 1 - progress
        })
    }

    /** A searched group's button: a group not joined yet is joined after the profile check; a joined one is left after a confirmation. */
    fun processJoinGroup(group: Group, source: String) {
        hideKeyboard()
        if (!group.isJoined) {
            // Only SUCCESS goes on to join. INCOMPLETE opens the profile screen, and any other
            // result does nothing.
            viewModel.observeGroupInvites(requireContext(), false).observe(viewLifecycleOwner) { status ->
                when (status) {
                    ActionResult.SUCCESS -> viewModel.joinGroup(group, "Groups - $source")
                        .observe(viewLifecycleOwner) { if (it.data == true) presentGroup(group, true) }
                    ActionResult.INCOMPLETE -> show(ProfileFragment())
                    else -> {}
                }
            }
        } else {
            // The leave request is sent only from the dialog's confirm callback.
            ConfirmationDialogs.showLeaveGroupDialog(requireContext(), group.name) { _, _ ->
                viewModel.leaveGroup(group, "Groups - $source")
                    .observe(viewLifecycleOwner) { if (it.data == true) presentGroup(group, false) }
            }
        }
    }

    /** A group joined or left here: every list showing it hears the change. */
    private fun presentGroup(group: Group, joined: Boolean) {
        // The passed Group object itself is changed before it is posted, so subscribers receive it
        // with the new flag.
        group.isJoined = joined
        EventBus.getDefault().post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
    }

    private fun requestEditTextFocus() {
        // Delayed posts can run after the fragment is detached, so focus and the keyboard are
        // requested only while it is added.
        if (isAdded) {
            binding.editSearchGroups.requestFocus()
            showKeyboard(binding.editSearchGroups)
        }
    }
}
