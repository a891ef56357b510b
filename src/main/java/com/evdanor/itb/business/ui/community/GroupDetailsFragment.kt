/*
 * Runs a community group's detail screen: it inflates a view binding, hosts Compose dialogs driven
 * by the activity-scoped GroupDetailViewModel, and loads the group, its owner and its posts.
 * viewModel.loadGroup feeds groupLiveData, and each successful emission with an owner id starts
 * loadOwner, whose result goes to GroupDetailsObserver case 1. The first non-null value of
 * groupRepository.groupFlow in each view triggers loadPosts(true). Group, post and fetch statuses
 * all end in handleStatus, which clears the loading flags and switches the empty-state text.
 * EventBus post and follow events patch the adapter in place, and the view-model flags decide
 * which dialogs DialogContent shows.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.EventBus2
import analytics.InviteFriendsEvent
import analytics.ShareGroupEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import arguments.argumentOrDefault as args
import arguments.readNullableArgument
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupDetailsAdapter
import com.evdanor.itb.business.databinding.FragmentGroupDetailsBinding
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.ui.ProcessingProgressDialog
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupMedia
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.selrovan.compose.widgets.ActionDialog
import com.selrovan.compose.widgets.LottieDialog
import kotlinx.coroutines.launch
import app.comment.media.VideoCompressor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.imageloader.MatisseLauncher
import navigation.show as startFragment
import app.codeless.AppUtils
import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus

/**
 * Back handling always reports the press as consumed, because handleBackPressed returns true on
 * every path.
 */
class GroupDetailsFragment :
    CoreFragment(R.layout.fragment_group_details),
    CommunityActionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null accesses below rely on that
     * window.
     */
    internal var binding: FragmentGroupDetailsBinding? = null

    /**
     * Lateinit, so any access before assignment throws; handleStatus checks
     * ::adapter.isInitialized first, while the event handlers access it directly.
     */
    lateinit var adapter: GroupDetailsAdapter

    /**
     * Both loading flags are cleared by handleStatus once a status reaches SUCCESS or ERROR.
     */
    internal var isLoading = false
    internal var isLoadingMore = false
    /**
     * Holds whether the last terminal status handled was ERROR.
     */
    private var hasError = false

    /**
     * Scoped to the activity, so dialog flags and friendsInvitedDialogShown outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    internal val viewModel: GroupDetailViewModel by activityViewModel()

    /**
     * The same launcher starts picking in onRefresh and is passed back in onActivityResult to read
     * the result.
     */
    private val mediaPicker = MatisseLauncher
    internal val videoTranscoder: VideoCompressor by inject()

    private val menuItemListener = GroupDetailsMenuListener(this)

    // What GroupDetailsObserver reads from the screen: the image loader, the analytics dispatcher
    // and the event bus of its Koin scope, and the handler of its posts' actions.
    internal val cameraLauncher = lazy { GroupDetailsKoinProvider(this, 0)() as ImageLoader }
    internal val pickerLauncher = lazy { GroupDetailsKoinProvider(this, 3)() as AnalyticsDispatcher }
    internal val mediaLauncher = lazy { GroupDetailsKoinProvider(this, 4)() as EventBus }
    /**
     * Built on first access; reading pickerLauncher.value and mediaLauncher.value here forces
     * those two lazies as well.
     */
    internal val shareDialogLazy = lazy {
        FeedActionHandler(this, presenter, viewModel, viewModel, pickerLauncher.value, mediaLauncher.value)
    }

    internal val source by readNullableArgument<String>()
    internal val group by readNullableArgument<Group>()
    /**
     * Used whenever group is null; onRetry takes group?.id first and falls back to this.
     */
    internal val groupId by readNullableArgument<String>()
    /**
     * Both flags default to false when their argument key is absent from the arguments.
     */
    internal val friendsInvited by args(false, "fromInviteArg")
    internal val fromCreate by args(false, "fromCreateArg")

    // Properties for image pickers.
    private var isTranscoding = false
    /**
     * Assigned in onViewCreated; onActivityResult passes it on, so it must be set before a result
     * is delivered.
     */
    private lateinit var transcodingProgressDialog: ProcessingProgressDialog

    /**
     * Delivered on the main thread. ADD and UPDATE patch the adapter and then call
     * pullInPastUpdates, DELETE removes the post from both the adapter and the view model, and any
     * other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent) {
        when (event.status) {
            CommunityEvents.Status.ADD -> {
                adapter.addPost(event.post)
                viewModel.pullInPastUpdates()
            }

            CommunityEvents.Status.UPDATE -> {
                adapter.updatePost(event.post)
                viewModel.pullInPastUpdates()
            }

            CommunityEvents.Status.DELETE -> {
                adapter.removePost(event.post)
                viewModel.removePost(event.post)
            }

            else -> Unit
        }
    }

    /**
     * Updates the follow state of every matching user shown in the adapter without reloading the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        adapter.updateUserFollowState(event.userId, event.isFollowed)
    }

    internal fun handleStatus(status: Status) {
        when (status) {
            Status.SUCCESS,
            Status.ERROR -> {
                // The post list and its adapter come with the group's owner (GroupDetailsObserver's case 1).
                if (!::adapter.isInitialized) return
                isLoading = false
                isLoadingMore = false
                binding!!.layoutRefresh.isRefreshing = false
                // The flag is recomputed on every terminal status, so a SUCCESS after an ERROR
                // clears it.
                hasError = status === Status.ERROR

                // With zero items the empty text is shown and paging stops. With items, for
                // example 5 posts and status ERROR, the text is hidden and the adapter is marked
                // as failed, while a later SUCCESS clears that marker.
                if (adapter.itemCount == 0) {
                    binding!!.tvNoData.visibility = View.VISIBLE
                    adapter.setHasMore(false)
                } else {
                    binding!!.tvNoData.visibility = View.GONE
                    adapter.setLoadFailed(status === Status.ERROR)
                }
            }

            else -> Unit
        }
    }

    override fun onBackPressed5() = handleBackPressed()

    /**
     * When the screen was opened from group creation, it pops back to the "HomeFragment" entry;
     * flag 0 keeps that entry on the stack. Otherwise the fragment is closed through
     * AppUtils.logOutFragment.
     */
    fun handleBackPressed(): Boolean {
        if (fromCreate) {
            // The pop only happens when AppUtils reports that a back stack can be popped; the
            // method still returns true either way.
            if (AppUtils.canPopBackStack(this@GroupDetailsFragment)) {
                activity?.supportFragmentManager?.popBackStack(
                    "HomeFragment", 0
                )
            }
        } else {
            AppUtils.logOutFragment(this)
        }
        return true
    }

    /**
     * Deliberately empty; item clicks cause no action on this screen.
     */
    override fun onItemClick(launch: MediaSource2) {}

    /**
     * The result of this picker returns through onActivityResult.
     */
    override fun onRefresh() {
        CommunityFragments.launchImagePicker(this, mediaPicker, 5)
    }

    /**
     * The share fragment gets the group's id, or groupId when no Group argument was passed, and
     * that id may still be null.
     */
    override fun onRetry() {
        val id = group?.id ?: groupId
        CommunityFragments.newShareFragment(
            arrayListOf("Before/After"), MediaSource2.GALLERY, id
        )
            .also { fragment -> startFragment(fragment) }
    }

    override fun onScrollToTop() {
        showError(getString(R.string.permission_denied))
    }

    override fun onDismiss() {
        CommunityFragments.launchCameraCapture(720, this, true)
    }

    /**
     * Each flag is collected independently, so several dialogs can be visible at once. Closing a
     * dialog sets its flag to false, which recomposes and removes it.
     */
    @Composable
    fun DialogContent(modifier: Modifier) {
        val showInvited by viewModel.friendsInvitedDialog.collectAsState()
        val showSent by viewModel.shareGroupDialog.collectAsState()
        val showSentMessage by viewModel.requestSentDialog.collectAsState()
        val showPending by viewModel.requestPendingDialog.collectAsState()
        val showDeleted by viewModel.isGroupDeleted.collectAsState()
        if (showInvited) {
            // Only this dialog receives the caller's modifier; the others use their defaults.
            ActionDialog(
                modifier = modifier,
                imageRes = R.drawable.img_spread_the_word,
                titleRes = R.string.friends_invited,
                textRes = R.string.you_can_also_share,
                buttonRes = R.string.share_in_community,
                onAction = { openShareFragment() },
                onClose = { viewModel.friendsInvitedDialog.value = false }
            )
        }
        if (showSent) {
            // A group that was just created asks to share it, otherwise to invite friends
            ActionDialog(
                imageRes = if (fromCreate) R.drawable.img_spread_the_word else R.drawable.img_invite_us_in,
                titleRes = if (fromCreate) R.string.share_your_group else R.string.group_better_with_friends,
                textRes = if (fromCreate) R.string.share_your_group_in_community else R.string.spread_word_about_new_group,
                buttonRes = if (fromCreate) R.string.share_in_community else R.string.invite_friends,
                onAction = { if (fromCreate) openShareFragment() else inviteFriends() },
                onClose = { viewModel.shareGroupDialog.value = false }
            )
        }
        // Both the confirm and dismiss callbacks clear the same flag, so either one hides the
        // dialog.
        if (showSentMessage) {
            LottieDialog(
                Modifier, Modifier, R.raw.message_sent,
                R.string.request_sent,
                R.string.request_sent_message,
                R.string.ok_button_text,
                { viewModel.requestSentDialog.value = false },
                { viewModel.requestSentDialog.value = false }
            )
        }
        if (showPending) {
            ActionDialog(
                imageRes = R.drawable.img_wait_for_agreement,
                titleRes = R.string.request_pending,
                textRes = R.string.request_pending_message,
                buttonRes = R.string.ok_button_text,
                onAction = { viewModel.requestPendingDialog.value = false },
                onClose = { viewModel.requestPendingDialog.value = false }
            )
        }
        // Both buttons leave the screen through handleBackPressed instead of clearing
        // isGroupDeleted.
        if (showDeleted) {
            LottieDialog(
                Modifier, Modifier, R.raw.abduction,
                R.string.group_deleted_title,
                R.string.group_deleted_message,
                R.string.text_ok,
                { handleBackPressed() },
                { handleBackPressed() }
            )
        }
    }

    /**
     * The completion callback resets isTranscoding so that a new pick can start.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CommunityFragments.handleImagePickerResult(
            this,
            requestCode,
            resultCode,
            data,
            mediaPicker,
            videoTranscoder,
            transcodingProgressDialog
        ) { isTranscoding = false }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGroupDetailsBinding.inflate(inflater, container, false).run {
            // The binding is stored before any content is set, so the rest of the fragment can use
            // it from onViewCreated on.
            binding = this
            // Disposes the composition together with the view's lifecycle, which matches the
            // binding's lifetime.
            dialogsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            dialogsComposeView.setContent { DialogContent(modifier = Modifier) }
            privateGroupComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            privateGroupComposeView.setContent {}
            root
        }
    }

    /**
     * Clearing before super ends the binding window that the non-null accesses rely on.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Share posts bar.
        binding!!.sharePostsView.attachToAppBarLayout(binding!!.appbarLayout)
        binding!!.sharePostsView.onClick = { inviteFriends() }
        binding!!.sharePostsView.onActionAddClick = { openShareFragment() }
        // Tapping the members label reloads posts with refresh allowed, tapping the owner name
        // loads them without refresh, and the join button scrolls the list to the top.
        binding!!.tvGroupMembers.setOnClickListener { loadPosts(true) }
        binding!!.tvGroupOwnerName.setOnClickListener { loadPosts(false) }
        binding!!.mbJoin.setOnClickListener { binding!!.rvPost.scrollToPosition(0) }
        // Group and post status changes both go through handleStatus, bound to the view lifecycle
        // so that they stop with the view.
        viewModel.groupStatus
            .observe(
                viewLifecycleOwner,
                { status ->
                    handleStatus(status)
                })
        viewModel.postStatus
            .observe(viewLifecycleOwner, { status -> handleStatus(status) })
        // The loaded group's owner goes to GroupDetailsObserver's case 1: his name and avatar, the menu, and the
        // post list with its adapter.
        viewModel.groupLiveData.observe(viewLifecycleOwner) { resource ->
            val ownerId = resource.data?.ownerId
            if (resource.status == Status.SUCCESS && ownerId != null) {
                // Each successful group emission attaches a new owner observation, so repeated
                // emissions start repeated owner loads.
                viewModel.loadOwner(ownerId).observe(viewLifecycleOwner, FunctionObserver(GroupDetailsObserver(this, 1)))
            }
        }
        // Refresh group info.
        viewModel.loadGroup(group, groupId)
        // Toolbar.
        binding!!.toolbar.setNavigationOnClickListener { handleBackPressed() }
        binding!!.toolbar.inflateMenu(R.menu.community_group_details)
        binding!!.toolbar.setOnMenuItemClickListener(menuItemListener)
        viewModel.userRepository.user
            ?.let { userInfo ->
                binding!!.sharePostsView.setUserInfo(
                    userInfo.profilePhotoUrl,
                    userInfo.lossPlan
                )
            }
        // Image picker.
        transcodingProgressDialog = ProcessingProgressDialog(requireContext())
        // Cancelling the progress dialog ends the transcoding state just as a finished result
        // does.
        transcodingProgressDialog.setOnCancelListener { isTranscoding = false }

        // friendsInvitedDialogShown lives in the activity-scoped view model, so the dialog appears
        // at most once even if the view is recreated.
        if (friendsInvited && !viewModel.friendsInvitedDialogShown) {
            viewModel.friendsInvitedDialog.value = true
            viewModel.friendsInvitedDialogShown = true
        }

        // A local flag, reset on every onViewCreated, so each new view loads posts once.
        var hasLoadedPosts = false

        // Cancelled with the view lifecycle; loads posts only on the first non-null group,
        // ignoring later emissions for this view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.groupRepository.groupFlow.collect { group ->
                if (group != null && !hasLoadedPosts) {
                    hasLoadedPosts = true
                    loadPosts(true)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The join layout is visible only while a group is present and hides again if the flow
            // turns null.
            viewModel.groupRepository.groupFlow.collect { group ->
                binding?.flJoinLayout?.visibility = if (group == null) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Each call attaches a new observer to the returned LiveData, tied to the view lifecycle,
     * whose status ends in handleStatus.
     */
    fun loadPosts(allowRefreshPosts: Boolean) {
        viewModel.fetchPosts(requireContext(), allowRefreshPosts)
            .observe(viewLifecycleOwner) { resource -> handleStatus(resource.status) }
    }

    /**
     * The analytics event is dispatched before the group is checked, so it fires even when no
     * group is loaded and nothing opens.
     */
    fun inviteFriends() {
        // Start invite-friends fragment.
        EventBus2.dispatchAll(InviteFriendsEvent)
        val group = viewModel.groupRepository.groupFlow.value
        group?.run {
            CommunityFragments.newInviteFriendsToGroupFragment(group, false)
                .apply {
                    this@GroupDetailsFragment.startFragment(this)
                }
        }
    }

    /**
     * The share screen receives the current group wrapped as GroupMedia under "keyGroupMedia";
     * with no group, only the analytics event is sent.
     */
    fun openShareFragment() {
        // Start share fragment.
        EventBus2.dispatchAll(ShareGroupEvent)
        viewModel.groupRepository.groupFlow.value?.let {
            val sharePost = GroupMedia.fromGroup(it)
            ShareFragment().apply {
                setArguments(Bundle().apply {
                    putParcelable("keyGroupMedia", sharePost)
                })
            }.also { fragment -> startFragment(fragment) }
        }
    }

    companion object
}
