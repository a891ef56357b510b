/*
 * Shows a community user's profile: a header driven by PublicProfileViewModel, and a
 * VirtualLayoutManager list of that user's progress, meal plans and posts fed by
 * UserProfileViewModel. onViewCreated reads the arguments, wires the toolbar menu, refresh and
 * adapter, calls loadUser and then observes the user, meal-plan, post and community-user LiveData.
 * EventBus subscribers keep follow state, groups and posts in step with changes made elsewhere,
 * and onResume consumes sticky meal-plan deletion events and reloads. Post results set loadStatus
 * and the paging flags, which updateLoadingState and UserProfileScrollListener read to decide on
 * further loading.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher as AnalyticsManager
import analytics.ScreenViewEvent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.UserProfileAdapter
import com.evdanor.itb.business.databinding.UserProfileBinding
import com.evdanor.itb.business.eventbus.ForwardUserMealPlanDeleted
import com.evdanor.itb.business.eventbus.UserMealPlanDeleted
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2 as LossPlan
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.ShareHelper
import user.UserProvider as UserSession
import com.evdanor.itb.common.utils.showCreateGroupAlert
import com.evdanor.itb.common.utils.showFollowAlert
import com.evdanor.itb.common.utils.showSelectAlert
import com.evdanor.itb.common.utils.showUnfollowAlert
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import com.google.android.gms.internal.play_billing.k0_2
import com.selrovan.account.myprofile.ProfileFragment
import com.selrovan.account.publicprofile.PublicProfileViewModel
import app.imageloader.ImageLoader
import app.codeless.AppUtils.startFragment as replace
import com.evdanor.itb.business.repository.FunctionObserver
import com.selrovan.account.publicprofile.PublicProfileContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.comment.media.PostActionHandler

/**
 * Implements OnMenuItemClickListener itself, so toolbar menu clicks arrive in onMenuItemClick,
 * which switches on each item's order rather than its id.
 */
class UserProfileFragment : CoreFragment(R.layout.fragment_user_profile),
    Toolbar.OnMenuItemClickListener {

    /**
     * Dependencies are resolved from Koin lazily on first access, so none may be read before the
     * fragment is attached; the view-model lazies use NONE, which takes no lock, so they must only
     * be read from the main thread.
     */
    val analytics: AnalyticsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val viewModel: UserProfileViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }
    val publicProfileViewModel: PublicProfileViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }
    val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val userSession: UserSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val eventBus: EventBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    val pageName: String = "User Profile"
    /**
     * Built lazily from viewModel and pageName and handed to the adapter in onViewCreated.
     */
    val postActionHandler: PostActionHandler by lazy { media.FeedSourceProvider(this, viewModel, pageName) }
    val mealPlanListener = UserProfileMealPlanListener(this)

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UserProfileBinding
    /**
     * Both are assigned in onViewCreated, and the EventBus handlers and the scroll listener
     * dereference them, so none of those may run before that point.
     */
    lateinit var mLayoutManager: VirtualLayoutManager
    lateinit var mAdapter: UserProfileAdapter
    /** The other form's name of [mAdapter] (UserProfileObserver). */
    val adapter: UserProfileAdapter get() = mAdapter

    var isFromAvatarTapping = false
    /**
     * Set by the scroll listener before loadMore and cleared by updateLoadingState; while true, no
     * further page is requested.
     */
    var isLoadingMore = false
    /**
     * Set on pull-to-refresh and cleared once a posts result finishes.
     */
    var isPendingRefresh = false
    /**
     * True after a posts load ends in ERROR; the scroll listener stops paging until a later
     * SUCCESS clears it.
     */
    var isLoadError = false
    /**
     * Last status delivered by postsLiveData; updateLoadingState acts only on SUCCESS or ERROR.
     */
    var loadStatus: Status? = null
    /**
     * Taken from the "userId" argument; while it is null, loadUser is never called.
     */
    var userId: String? = null
    var userFullName: String? = null
    var userName: String? = null
    var source: String? = null
    /**
     * The loaded profile user from userLiveData, not the signed-in user; its photo URL is passed
     * to the invite screen.
     */
    var currentUser: User? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        // On the viewer's own profile, a follow made elsewhere changes the following count, so the
        // follow button and menu item 4 are hidden. When the event concerns the shown user, the
        // follower count changes instead, and the button is visible only while that user is not
        // followed.
        if (userSession.currentUser()?.id == userId) {
            binding.b.root.setVisibility(View.GONE)
            binding.h.getMenu().getItem(4).isVisible =
                false
            publicProfileViewModel.updateFollowings(event.isFollowed)
        } else if (event.userId == userId) {
            binding.b.root.setVisibility(
                if (event.isFollowed) View.GONE else View.VISIBLE
            )
            binding.h.getMenu().getItem(4)
                .setVisible(event.isFollowed)
            publicProfileViewModel.updateFollowers(event.isFollowed)
        }

        // Runs for every event, whichever branch matched, with the event's user id rather than the
        // profile's.
        mAdapter.updateFollow(event.userId, event.isFollowed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.GroupEvent) {
        // Group changes reach the header only when the shown profile is the viewer's own.
        if (userSession.currentUser()?.id == userId) {
            publicProfileViewModel.updateGroup(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent) {
        val adapter = mAdapter
        // ADD, DELETE and UPDATE map straight to the adapter; any other status is ignored.
        when (event.status) {
            CommunityEvents.Status.ADD -> {
                adapter.addPost(event.post)
            }

            CommunityEvents.Status.DELETE -> {
                adapter.removePost(event.post)
            }

            CommunityEvents.Status.UPDATE -> {
                adapter.updatePost(event.post)
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.CommentEvent) {
        when (event.status) {
            CommunityEvents.Status.ADD -> {}
            CommunityEvents.Status.UPDATE -> {}
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears deletion events posted before this fragment existed, so onResume only reacts to
        // ones raised while it is alive.
        eventBus.removeStickyEvent(
            UserMealPlanDeleted::class.java,
        )
        eventBus.removeStickyEvent(
            ForwardUserMealPlanDeleted::class.java,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = UserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Orders 0 to 7 must match the order values in the community_user_profile menu. The method
        // returns true for every item, so even an order outside that range is reported as handled.
        when (item.order) {
            0 -> {
                val fragment = InviteToGroupsFragment()
                // userFullName and currentUser are filled only after userLiveData succeeds, so
                // before that these arguments are null.
                fragment.arguments = bundleOf(
                    "userId" to userId,
                    "userName" to userFullName,
                    "userUrl" to currentUser?.profilePhotoUrl
                )
                replace(fragment)
            }
            1 -> replace(com.selrovan.account.settingspanel.SettingsPanelFragment())
            2 -> {
                val context = requireContext()
                // Requires a non-null userId; the !! below throws otherwise.
                ShareHelper.showSharePanel(
                    requireActivity().supportFragmentManager, this, ShareEntity.createNewInstance(
                        getString(CommonR.string.share_user_profile),
                        context.getString(
                            CommonR.string.text_profile,
                            k0_2.i(context),
                        ),
                        context.getString(
                            CommonR.string.link_profile,
                            k0_2.h(context),
                            userId!!
                        ),
                        null
                    ),
                    null
                )
            }
            3 -> {
                val fragment = ProfileFragment()
                replace(fragment)
            }
            4 -> {
                // The id is captured when the item is tapped. The result is observed on
                // viewLifecycleOwner, so it is dropped if the view is destroyed first.
                // FollowResultHandler receives 1 here and 0 in the follow branch below.
                val targetUserId = userId
                requireContext().showUnfollowAlert(userFullName) {
                    viewModel.unfollowUser(targetUserId).observe(viewLifecycleOwner, FunctionObserver(FollowResultHandler(this, targetUserId.orEmpty(), 1)))
                }
            }

            5 -> {
                val targetUserId = userId
                requireContext().showFollowAlert(userFullName) {
                    viewModel.followUser(targetUserId).observe(viewLifecycleOwner, FunctionObserver(FollowResultHandler(this, targetUserId.orEmpty(), 0)))
                }
            }

            6 -> {
                val targetUserId = userId
                // After a successful block, the profile is left by popping the back stack.
                val onDone = { parentFragmentManager.popBackStack() }
                requireContext().showSelectAlert(userFullName) {
                    viewModel.blockUser(targetUserId, onDone)
                }
            }

            7 -> {
                val targetUserId = userId
                // The reload reads userId when the report finishes, not when the item was tapped.
                val onDone = { userId?.let { viewModel.loadUser(it) } }
                requireContext().showCreateGroupAlert(userFullName) {
                    viewModel.reportUser(targetUserId, onDone)
                }
            }
        }
        return true
    }

    /**
     * Called after each posts result; a null or other status leaves everything unchanged. On a
     * finished load it calls setRefreshing(false), clears the paging flags and then picks the
     * footer. With no posts, load-more is switched off and the empty view is shown. Otherwise
     * load-more stays on and shows a failure when the status was ERROR. Example: ERROR with 3
     * posts already listed keeps them, sets isLoadError, and marks the footer loadFailed.
     */
    fun updateLoadingState() {
        if (loadStatus === Status.SUCCESS || loadStatus === Status.ERROR) {
            binding.e.setRefreshing(false)
            isLoadingMore = false
            isPendingRefresh = false
            isLoadError = loadStatus === Status.ERROR

            if (mAdapter.postAdapter.itemCount == 0) {
                val loadMoreAdapter = mAdapter.loadMoreAdapter
                loadMoreAdapter.enabled = false
                loadMoreAdapter.notifyDataSetChanged()
                val noPostsAdapter = mAdapter.noPostsAdapter
                noPostsAdapter.emptyVisible = true
                noPostsAdapter.notifyDataSetChanged()
            } else {
                val isError = loadStatus === Status.ERROR
                val loadMoreAdapter = mAdapter.loadMoreAdapter
                loadMoreAdapter.enabled = true
                loadMoreAdapter.loadFailed = isError
                loadMoreAdapter.notifyDataSetChanged()
                val noPostsAdapter = mAdapter.noPostsAdapter
                noPostsAdapter.emptyVisible = false
                noPostsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the observer added in onResume, so repeated pause and resume cycles do not
        // stack observers.
        viewModel.repository.actionLiveData()?.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()

        // Consume pending meal plan deletion events
        val userMealPlanDeleted = eventBus.getStickyEvent(
            UserMealPlanDeleted::class.java,
        )
        val forwardUserMealPlanDeleted = eventBus.getStickyEvent(
            ForwardUserMealPlanDeleted::class.java,
        )
        // Both sticky events are removed so each is handled once. The user is reloaded 500 ms
        // later, and no reload happens if the view is already gone.
        if (userMealPlanDeleted != null || forwardUserMealPlanDeleted != null) {
            if (userMealPlanDeleted != null) {
                eventBus.removeStickyEvent(userMealPlanDeleted)
            }
            if (forwardUserMealPlanDeleted != null) {
                eventBus.removeStickyEvent(forwardUserMealPlanDeleted)
            }
            view?.postDelayed(Runnable {
                userId?.let { viewModel.loadUser(it) }
            }, 500)
        }

        // Any successful repository action reloads the shown user.
        viewModel.repository.actionLiveData()?.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Status.SUCCESS) {
                userId?.let { viewModel.loadUser(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val collapseColor =
            ResourcesCompat.getColor(resources, R.color.calorie_command_1, null)
        binding.d.setCollapsedTitleTextColor(collapseColor)
        // Set the alpha of title to 0 using transparent
        binding.d.setExpandedTitleColor(Color.TRANSPARENT)
        binding.c.addOnOffsetChangedListener(UserProfileOffsetListener(this, 0))
        binding.h.setNavigationOnClickListener(UserProfileClickListener(this, 1))
        binding.h.inflateMenu(R.menu.community_user_profile)
        binding.h.setOnMenuItemClickListener(this)

        // Starts hidden with the follow label; communityUserLiveData later decides whether it
        // shows.
        binding.b.apply {
            root.setVisibility(View.GONE)
            actionButton.setText(R.string.community_follow)
            actionButton.setEnabled(true)
        }

        arguments?.let {
            // When the argument is absent, fromAvatarTapping defaults to true and source defaults
            // to an empty string.
            isFromAvatarTapping = requireArguments().getBoolean("fromAvatarTapping", true)
            source = requireArguments().getString("source", "")
            userId = requireArguments().getString("userId")

            // A parcelled CommunityUser fills the header at once. Otherwise only the avatar and
            // the plan are set, where the "userPlan" int indexes LossPlan.entries and must lie
            // within it; the default 0 picks the first entry.
            val user = requireArguments().getParcelable<CommunityUser>("user")
            if (user != null) {
                publicProfileViewModel.setUserInfo(user)
                binding.h.title = user.name
            } else {
                val lossPlan = requireArguments().getInt("userPlan", 0)
                val profileUrl = requireArguments().getString("userProfileUrl")
                publicProfileViewModel.setAvatarAndPlan(profileUrl, LossPlan.entries[lossPlan])
            }

            // False only when opened by avatar tapping on someone else's profile.
            val visible =
                if (isFromAvatarTapping && userSession.currentUser()?.id != userId) {
                    false
                } else {
                    true
                }

            // Example: an avatar tap on another user shows items 0, 2 and 5 and hides 1; on the
            // viewer's own profile, or without avatar tapping, item 1 shows and 0, 2 and 5 are
            // hidden. Item 3 is hidden in every case.
            binding.h.menu.getItem(0).setVisible(!visible)
            binding.h.getMenu().getItem(1).setVisible(visible)
            binding.h.getMenu().getItem(2).setVisible(!visible)
            binding.h.getMenu().getItem(3).setVisible(false)
            binding.h.getMenu().getItem(5).setVisible(!visible)
            if (isFromAvatarTapping) {
                binding.h.setNavigationIcon(R.drawable.vec_arrow_back)
            } else {
                binding.h.navigationIcon = null
            }
        }

        binding.f.setContent {
            PublicProfileContent(publicProfileViewModel, UserProfileAction(this, 4), UserProfileAction(this, 5), UserProfileAction(this, 6))
        }

        binding.e.setColorSchemeResources(R.color.home_background)
        // Shows the refreshing state until the first posts result reaches updateLoadingState.
        binding.e.setRefreshing(true)
        binding.e.setOnRefreshListener {
            isPendingRefresh = true
            // A refresh reloads the user, and does nothing while userId is null.
            userId?.let { viewModel.loadUser(it) }
        }

        // Must be created before the adapter, which receives it.
        mLayoutManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
        mAdapter = UserProfileAdapter(
            imageLoader,
            postActionHandler,
            mLayoutManager,
            pageName,
            mealPlanListener
        )
        mAdapter.setOnReloadListener {
            // Re-requests posts for the loaded user; does nothing until userLiveData holds data.
            viewModel.userLiveData.value?.data?.let { viewModel.loadPosts(it) }
        }
        mAdapter.onItemPostClickListener = { post ->
            replace(CommunityFragments().createPostDetailFragment(post, pageName, false))
        }
        mAdapter.progressAdapter.progressCallback = UserProfileHolder(this)
        binding.g.adapter = mAdapter
        (binding.g.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        // Change animations are turned off, so in-place item updates redraw without a cross-fade.
        binding.g.layoutManager = mLayoutManager
        binding.g.addItemDecoration(VerticalSpaceDecoration(requireContext(), false, 20))
        binding.g.addOnScrollListener(UserProfileScrollListener(this))
        binding.c.addOnOffsetChangedListener(UserProfileOffsetListener(this, 1))
        analytics.dispatch(ScreenViewEvent("User Profile", source ?: ""))

        // Called before the observers are attached; LiveData hands its latest value to new
        // observers, so an early result is not lost.
        userId?.let { viewModel.loadUser(it) }
        // Without arguments no observers are attached, and the follow button gets no click
        // listener.
        if (arguments != null) {
            viewModel.userLiveData.observe(viewLifecycleOwner) { resource ->
                if (resource.status == Status.SUCCESS) {
                    currentUser = resource.data
                    userFullName = resource.data?.name
                    binding.h.title = resource.data?.name
                    // The progress section shows this user; proRequired only on the viewer's own profile.
                    mAdapter.progressAdapter.apply {
                        proRequired = userSession.currentUser()?.id == resource.data?.id
                        user = resource.data
                        notifyDataSetChanged()
                    }
                }
            }

            // The meal-plan row: the loaded user's plans, or the user's error (UserProfileObserver case 2).
            viewModel.mealPlansLiveData.observe(viewLifecycleOwner) { UserProfileObserver(this, 2).invoke(it) }

            viewModel.postsLiveData.observe(viewLifecycleOwner) { resource ->
                loadStatus = resource.status
                if (resource.status == Status.SUCCESS) {
                    mAdapter.addAllPosts(resource.data)
                }
                updateLoadingState()
            }

            viewModel.communityUserLiveData.observe(viewLifecycleOwner) { resource ->
                val data = resource.data
                // Failures and empty results leave the header and button as they were.
                if (resource.status != Status.SUCCESS || data == null) {
                    return@observe
                }

                // Show the follow button only for other users who are not followed yet
                binding.b.root.setVisibility(
                    if (data.isFollowed || userSession.currentUser()?.id == userId) View.GONE else View.VISIBLE
                )

                publicProfileViewModel.setUserInfo(data)
                // Update top bar
                binding.h.title = data.name
            }

            // The button stays without this listener when the fragment has no arguments.
            binding.b.actionButton.setOnClickListener(UserProfileClickListener(this, 0))
        }
    }
}
