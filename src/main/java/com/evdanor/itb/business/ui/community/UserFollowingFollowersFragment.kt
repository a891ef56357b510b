/*
 * Lists the users that one user follows or is followed by, with pull-to-refresh, paging on scroll,
 * a debounced search box and follow or unfollow buttons. initView reads type and userId from the
 * arguments and wires the adapter and scroll listener. It then hands type and userId to the view
 * model, whose filtered-list results drive updateLoadState. A follow change updates the row at
 * once and is posted as a FollowEvent; onCommunityEvent applies such events to every matching row.
 * onResume attaches the search subscriptions and, after one second, the keyboard layout listener,
 * which onStop removes again.
 */
package com.evdanor.itb.business.ui.community

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.UserFollowingFollowersAdapter
import com.evdanor.itb.business.databinding.UserFollowingFollowersBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.ui.LazyViewModelProvider
import com.evdanor.itb.business.viewmodel.UserFollowingFollowersViewModel
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.widget.decoration.SimpleDividerDecoration
import com.jakewharton.rxbinding2.widget.RxTextView
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import app.extensions.disposeWith
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.evdanor.itb.common.utils.SchedulerProvider

class UserFollowingFollowersFragment : BaseBindingFragment<UserFollowingFollowersBinding>() {

    /**
     * The view model is built on first access through LazyViewModelProvider; the cast makes any
     * other returned type fail at that first access.
     */
    val viewModel: UserFollowingFollowersViewModel by lazy { LazyViewModelProvider(this, UserFollowingFollowersProvider(this, 1), 21)() as UserFollowingFollowersViewModel }
    /**
     * Lazy as well; only its ui() scheduler is used, for the search debounce.
     */
    private val schedulerDelegate = lazy { UserFollowingFollowersProvider(this, 0)() as SchedulerProvider }
    private var type: String? = null
    private var userId: String? = null

    /**
     * isLoadingMore and hasLoadError gate the scroll listener, so only one nextPage request runs
     * at a time and none follows a failed load; updateLoadState resets both on each SUCCESS or
     * ERROR.
     */
    var isLoadingMore = false
    var isRefreshing = false
    private var hasLoadError = false

    /**
     * Holds the last terminal status only; the observer stores SUCCESS or ERROR here and ignores
     * other states.
     */
    var status: Status? = null
    private lateinit var mLayoutManager: VirtualLayoutManager
    lateinit var mAdapter: UserFollowingFollowersAdapter
    /**
     * Kept in a field so the same instance can be removed and re-added, both by itself and by
     * onResume and onStop.
     */
    var layoutChangeListener: View.OnLayoutChangeListener? = null

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_user_following_followers

    override fun initView() {
        (activity as QMUIFragmentActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // These two arguments set the filter for the first load and for the reload when the search
        // box is cleared.
        arguments?.apply {
            type = getString("type")
            userId = getString("userId")
        }
        binding.toolbarCommunitySearch.etSearch.hint = "Search people..."
        binding.layoutSearchNoGroup.tvSearchNoGroup.setText(R.string.text_not_found_member)
        binding.toolbarCommunitySearch.toolbar.setNavigationOnClickListener {
            hideKeyboard()
            activity?.finish()
        }
        binding.toolbarCommunitySearch.toolbar.navigationIcon = null
        binding.layoutRefresh.setColorSchemeResources(R.color.home_background)
        // The spinner shows from the start and is cleared by updateLoadState when the first
        // SUCCESS or ERROR arrives.
        binding.layoutRefresh.isRefreshing = true
        binding.layoutRefresh.setOnRefreshListener {
            binding.layoutRefresh.isRefreshing = true
            isRefreshing = true
            // resetPage restarts paging; the spinner stays on until the filtered list reports
            // SUCCESS or ERROR.
            viewModel.resetPage()
        }

        mLayoutManager = VirtualLayoutManager(requireContext(), RecyclerView.VERTICAL)
        mAdapter = UserFollowingFollowersAdapter(requireContext(), mLayoutManager).apply {
            setOnReloadListener { viewModel.reloadPage() }
            setOnFollowClickListener { user: CommunityUser, isUnFollow: Boolean ->
                updateFollowState(user, !isUnFollow)
                if (isUnFollow) {
                    viewModel.unfollow(user.id.orEmpty()).observe(viewLifecycleOwner) { FollowToggleCallback(this@UserFollowingFollowersFragment, user, 1)(it) }
                } else {
                    viewModel.follow(user.id.orEmpty()).observe(viewLifecycleOwner) { FollowToggleCallback(this@UserFollowingFollowersFragment, user, 0)(it) }
                }
            }
            setOnAvatarClickListener { _: CommunityUser ->
            }
        }
        binding.rvUsers.setAdapter(mAdapter)
        (binding.rvUsers.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        binding.rvUsers.addItemDecoration(SimpleDividerDecoration(requireContext()))
        binding.rvUsers.setLayoutManager(mLayoutManager)
        binding.rvUsers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
                val totalItemCount = mLayoutManager.itemCount
                val visibleItemCount = mLayoutManager.childCount
                val loadMoreAdapter = mAdapter.loadMoreAdapter
                if (loadMoreAdapter.hasMore && !hasLoadError && !isLoadingMore) {
                    // Example: with 20 items, the first visible row at 12 and 8 children, 12 + 8
                    // >= 20 calls nextPage. While the first visible row is 0 this never fires, so
                    // a list that fits on one screen does not page from here.
                    if (firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        isLoadingMore = true
                        viewModel.nextPage()
                    }
                }
            }
        })

        binding.toolbarCommunitySearch.ibSearchBack.setOnClickListener(UserFollowingFollowersClickListener(this, 2))
        binding.toolbarCommunitySearch.ibSearchCancel.setOnClickListener {
            binding.toolbarCommunitySearch.etSearch.text = null
        }

        // Pads the list while the soft keyboard is open so the last rows stay reachable
        layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val mWindowManager = requireActivity()
                .window.windowManager
            val screenHeight: Int
            val keyboardHeight: Int
            val outPoint = Point()
            val rectangle = Rect()
            mWindowManager.defaultDisplay.getSize(outPoint)
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(rectangle)
            screenHeight = outPoint.y
            // Keyboard height is the display height minus the bottom of the visible frame; for
            // example, 2000 px minus 1200 px gives 800 px.
            keyboardHeight = screenHeight - rectangle.bottom

            // The listener detaches itself before changing padding or scrolling, because those
            // cause new layouts that would call it again. In the keyboard-open case it is re-added
            // only after the posted scroll runs.
            binding.root.removeOnLayoutChangeListener(layoutChangeListener)
            // The threshold is 200 dp in pixels; at density 3.0, any gap above 600 px counts as an
            // open keyboard.
            if (keyboardHeight > (200 * resources.displayMetrics.density)) {
                binding.rvUsers.setPadding(
                    0,
                    0,
                    0,
                    context?.resources?.getDimensionPixelSize(R.dimen.theme_keyboard_height)
                        ?: 0
                )
                binding.rvUsers.post {
                    binding.rvUsers.smoothScrollToPosition(mAdapter.itemCount - 1)
                    binding.root.addOnLayoutChangeListener(layoutChangeListener)
                }
            } else {
                binding.rvUsers.setPadding(0, 0, 0, 0)
                binding.root.addOnLayoutChangeListener(layoutChangeListener)
            }
        }

        // The first load filters by userId, passed as an empty string when absent, and by type;
        // the afterTextChange handler repeats this call whenever the search box becomes empty.
        viewModel.setFollowFilter(userId.orEmpty(), type)
        viewModel.getFilteredList().observe(this) {
            // Every emission goes to UserFollowingFollowersObserver with 0 first; only SUCCESS and
            // ERROR then update the status and load state.
            UserFollowingFollowersObserver(this, 0)(it)
            when (it.status) {
                Status.SUCCESS, Status.ERROR -> {
                    status = it.status
                    updateLoadState()
                }
                else -> Unit
            }
        }
    }

    fun updateFollowState(user: CommunityUser, isFollowed: Boolean) {
        // The event is posted before the local row changes, so other subscribers hear of the new
        // state even if this list does not hold the user.
        EventBus.getDefault().post(CommunityEvents.FollowEvent(user.id, isFollowed))
        val usersAdapter = mAdapter.usersAdapter
        // The row is found by CommunityUser equality; if the user is not in the list, nothing is
        // redrawn, but the event has already been posted.
        val position = usersAdapter.items.indexOf(user)
        if (position != -1) {
            user.isFollowed = isFollowed
            usersAdapter.items[position] = user
            usersAdapter.notifyItemChanged(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        val usersAdapter = mAdapter.usersAdapter
        val userId: String = event.userId
        val isFollowed = event.isFollowed
        // Walks every row instead of stopping at the first match, so each duplicate entry for the
        // same id is updated; null items are skipped.
        for (i in usersAdapter.items.indices.reversed()) {
            val item = usersAdapter.items[i]
            if (item != null && item.id == userId) {
                item.isFollowed = isFollowed
                usersAdapter.items[i] = item
                usersAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The task list is emptied before resubscribing, so each resume starts from a fresh set of
        // search subscriptions.
        destroyViewTasks.clear()
        // skipInitialValue ignores the text present when subscribing. Later changes are debounced
        // by 300 ms on the ui scheduler, so fast typing delivers only the final text, passed with
        // 1 to UserFollowingFollowersObserver.
        val observable = RxTextView.textChanges(binding.toolbarCommunitySearch.etSearch)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, schedulerDelegate.value.ui())
                .subscribe { UserFollowingFollowersObserver(this, 1)(it) }
        destroyViewTasks.add(observable)
        RxTextView.afterTextChangeEvents(binding.toolbarCommunitySearch.etSearch)
                .subscribe {
                    // Emptying the box, by typing or with the cancel button, hides the cancel
                    // button and reloads the unfiltered follow list.
                    if (it.editable().isNullOrEmpty()) {
                        binding.toolbarCommunitySearch.ibSearchCancel.visibility = View.GONE
                        viewModel.setFollowFilter(userId.orEmpty(), type) // Load follow/ing list of current user
                    } else {
                        binding.toolbarCommunitySearch.ibSearchCancel.visibility = View.VISIBLE
                    }
                }
                .disposeWith(destroyViewTasks)

        // After 1000 ms the keyboard is hidden and the window switches to adjust resize with the
        // keyboard kept hidden. Only then does the layout listener start watching for the
        // keyboard.
        binding.root?.postDelayed({
            hideKeyboard()
            requireActivity()
                    .window
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            binding.root.addOnLayoutChangeListener(layoutChangeListener)
        }, 1000)
    }

    override fun onStop() {
        super.onStop()
        // Removes the same listener instance that onResume added, so layout changes after the stop
        // no longer touch the list padding.
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
        hideKeyboard()
    }

    /** The keyboard went down (LayoutChangeListener's else): the list drops the keyboard's padding, the search its focus. */
    fun onKeyboardHidden() {
        binding.rvUsers.setPadding(0, 0, 0, 0)
        binding.toolbarCommunitySearch.etSearch.clearFocus()
    }

    fun updateLoadState() {
        // Only terminal states change the UI; for a null or loading status this call does nothing.
        if (status == Status.SUCCESS || status == Status.ERROR) {
            binding.layoutRefresh.isRefreshing = false
            isLoadingMore = false
            isRefreshing = false
            hasLoadError = status == Status.ERROR
            // With no items, the list hides, the not-found text shows and the load-more footer is
            // turned off. Otherwise the list shows and the footer is re-enabled, with loadFailed
            // set only when the status is ERROR.
            if (mAdapter.itemCount == 0) {
                binding.layoutRefresh.visibility = View.GONE
                binding.layoutSearchNoGroup.tvSearchNoGroup.visibility = View.VISIBLE
                val loadMoreAdapter = mAdapter.loadMoreAdapter
                loadMoreAdapter.enabled = false
                loadMoreAdapter.notifyDataSetChanged()
            } else {
                binding.layoutRefresh.visibility = View.VISIBLE
                binding.layoutSearchNoGroup.tvSearchNoGroup.visibility = View.GONE
                val loadMoreAdapter = mAdapter.loadMoreAdapter
                loadMoreAdapter.enabled = true
                loadMoreAdapter.loadFailed = status == Status.ERROR
                loadMoreAdapter.notifyDataSetChanged()
            }
        }
    }

}
