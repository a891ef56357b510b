package com.evdanor.itb.business.ui.community

import analytics.Analytics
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
import arguments.args
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupDetailsAdapter
import com.evdanor.itb.business.databinding.FragmentGroupDetailsBinding
import com.evdanor.itb.business.repository.UserRepositoryImpl
import com.evdanor.itb.business.ui.TranscodingProgressDialog
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupMedia
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.FragmentArgument
import com.selrovan.compose.widgets.AnimationDialog
import com.selrovan.compose.widgets.ImageDialog
import kotlinx.coroutines.launch
import media.VideoTranscoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import picker.MediaPicker
import toast.showErrorToast
import app.codeless.AppUtils

class GroupDetailsFragment :
    CoreFragment(R.layout.fragment_group_details),
    CommunityActionListener {

    /**
     * Set in onCreateView and cleared in onDestroy; the non-null accesses below rely on that
     * window.
     */
    private var binding: FragmentGroupDetailsBinding? = null

    lateinit var adapter: GroupDetailsAdapter

    private var isLoading = false
    private var isLoadingMore = false
    private var hasError = false

    /**
     * Scoped to the activity, so its state is shared with other fragments there and outlives this
     * fragment's view.
     */
    private val viewModel: GroupDetailViewModel by activityViewModel()

    private val mediaPicker: MediaPicker by inject()
    private val videoTranscoder: VideoTranscoder by inject()

    private val menuItemListener = GroupDetailsMenuListener(this)

    private val source by FragmentArgument<String>("source", 0)
    private val group by FragmentArgument<Group>("group", 0)
    private val groupId by FragmentArgument<String>("groupId", 0)
    private val friendsInvited by args(false, "fromInviteArg")
    private val fromCreate by args(false, "fromCreateArg")

    // Properties for image pickers.
    private var isTranscoding = false
    private lateinit var transcodingProgressDialog: TranscodingProgressDialog

    /**
     * Delivered on the main thread because the adapter is changed directly. Added and updated
     * posts go into the adapter first and then trigger pullInPastUpdates. A removed post is
     * dropped from both the adapter and the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent) {
        when (event.status) {
            CommunityEvents.Status.POST_ADDED -> {
                adapter.addPost(event.post)
                viewModel.pullInPastUpdates()
            }

            CommunityEvents.Status.POST_UPDATED -> {
                adapter.updatePost(event.post)
                viewModel.pullInPastUpdates()
            }

            CommunityEvents.Status.POST_REMOVED -> {
                adapter.removePost(event.post)
                viewModel.removePost(event.post)
            }

            else -> Unit
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        adapter.updateUserFollowState(event.userId, event.isFollowed)
    }

    /**
     * Group status, post status and each fetch all report here. Only SUCCESS and ERROR end
     * loading; other statuses leave the flags and refresh spinner as they are.
     */
    private fun handleStatus(status: Status) {
        when (status) {
            Status.SUCCESS,
            Status.ERROR -> {
                isLoading = false
                isLoadingMore = false
                binding!!.layoutRefresh.isRefreshing = false
                hasError = status === Status.ERROR

                // With no items the empty view shows and paging stops. Otherwise the load-failed
                // footer is set on ERROR and cleared on SUCCESS.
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

    /**
     * After creating a group, back pops to the "HomeFragment" entry, which stays on the stack.
     * This happens only when the stack can be popped. The press is always consumed, even when
     * nothing is popped.
     */
    override fun handleBackPressed(): Boolean {
        if (fromCreate) {
            if (AppUtils.canPopBackStack(this@GroupDetailsFragment)) {
                activity?.supportFragmentManager?.popBackStack(
                    "HomeFragment", 0
                )
            }
        } else {
            AppUtils.popFragment(this)
        }
        return true
    }

    override fun onMediaSourceLaunched(launch: MediaSource) {}

    override fun onPickMedia() {
        pickMedia(this, mediaPicker, 5)
    }

    override fun onShareBeforeAfter() {
        // Prefers the id of the group argument and falls back to the groupId argument.
        val id = group?.id ?: groupId
        ShareFragment.newInstance(
            arrayListOf("Before/After"), MediaSource.GALLERY, id
        )
            .also { fragment -> AppUtils.startFragment(this, fragment) }
    }

    override fun onPermissionDenied() {
        showErrorToast(getString(R.string.permission_denied))
    }

    override fun onCaptureMedia() {
        captureMedia(720, this, true)
    }

    @Composable
    fun DialogContent(modifier: Modifier) {
        val showInvited by viewModel.friendsInvitedDialog.collectAsState()
        val showSent by viewModel.shareGroupDialog.collectAsState()
        val showSentMessage by viewModel.requestSentDialog.collectAsState()
        val showPending by viewModel.requestPendingDialog.collectAsState()
        val showDeleted by viewModel.isGroupDeleted.collectAsState()
        if (showInvited) {
            ImageDialog(
                modifier = modifier,
                imageRes = R.drawable.img_spread_the_word,
                titleRes = R.string.friends_invited,
                messageRes = R.string.you_can_also_share,
                buttonTextRes = R.string.share_in_community,
                onButtonClick = { openShareFragment() },
                onDismiss = { viewModel.friendsInvitedDialog.value = false }
            )
        }
        if (showSent) {
            // A group that was just created asks to share it, otherwise to invite friends
            ImageDialog(
                imageRes = if (fromCreate) R.drawable.img_spread_the_word else R.drawable.img_invite_us_in,
                titleRes = if (fromCreate) R.string.share_your_group else R.string.group_better_with_friends,
                messageRes = if (fromCreate) R.string.share_your_group_in_community else R.string.spread_word_about_new_group,
                buttonTextRes = if (fromCreate) R.string.share_in_community else R.string.invite_friends,
                onButtonClick = { if (fromCreate) openShareFragment() else inviteFriends() },
                onDismiss = { viewModel.shareGroupDialog.value = false }
            )
        }
        if (showSentMessage) {
            // Both callbacks only hide the dialog by resetting its flag.
            AnimationDialog(
                null, null, R.raw.message_sent,
                R.string.request_sent,
                R.string.request_sent_message,
                R.string.ok_button_text,
                { viewModel.requestSentDialog.value = false },
                { viewModel.requestSentDialog.value = false }
            )
        }
        if (showPending) {
            ImageDialog(
                imageRes = R.drawable.img_wait_for_agreement,
                titleRes = R.string.request_pending,
                messageRes = R.string.request_pending_message,
                buttonTextRes = R.string.ok_button_text,
                onButtonClick = { viewModel.requestPendingDialog.value = false },
                onDismiss = { viewModel.requestPendingDialog.value = false }
            )
        }
        // Confirming and dismissing both run the back handling, which leaves the screen for a
        // group that no longer exists.
        if (showDeleted) {
            AnimationDialog(
                null, null, R.raw.abduction,
                R.string.group_deleted_title,
                R.string.group_deleted_message,
                R.string.text_ok,
                { handleBackPressed() },
                { handleBackPressed() }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // transcodingProgressDialog is lateinit and is only assigned in onViewCreated, so it must
        // exist before a result arrives. The callback mirrors the transcoding state into
        // isTranscoding.
        handleMediaResult(
            this,
            requestCode,
            resultCode,
            data,
            mediaPicker,
            videoTranscoder,
            transcodingProgressDialog
        ) { isTranscoding = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGroupDetailsBinding.inflate(inflater, container, false).run {
            binding = this
            // The composition is disposed together with the view's lifecycle, not the fragment's.
            dialogsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            dialogsComposeView.setContent { DialogContent(modifier = Modifier) }
            privateGroupComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            privateGroupComposeView.setContent {}
            root
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Share posts bar.
        binding!!.sharePostsView.attachToAppBarLayout(binding!!.appbarLayout)
        binding!!.sharePostsView.setOnClick { inviteFriends() }
        binding!!.sharePostsView.setOnActionAddClick { openShareFragment() }
        binding!!.tvGroupMembers.setOnClickListener { loadPosts(true) }
        binding!!.tvGroupOwnerName.setOnClickListener { loadPosts(false) }
        binding!!.mbJoin.setOnClickListener { binding!!.rvPost.scrollToPosition(0) }
        viewModel.groupStatus
            .observe(
                viewLifecycleOwner,
                { status ->
                    handleStatus(status)
                })
        viewModel.postStatus
            .observe(viewLifecycleOwner, { status -> handleStatus(status) })
        // Refresh group info.
        viewModel.loadGroup(group, groupId)
        // Toolbar.
        binding!!.toolbar.setNavigationOnClickListener { handleBackPressed() }
        binding!!.toolbar.inflateMenu(R.menu.community_group_details)
        binding!!.toolbar.setOnMenuItemClickListener(menuItemListener)
        (viewModel.userRepository as UserRepositoryImpl).currentUser
            ?.let { userInfo ->
                binding!!.sharePostsView.setUserInfo(
                    userInfo.profilePhotoUrl,
                    userInfo.lossPlan
                )
            }
        // Image picker.
        transcodingProgressDialog = TranscodingProgressDialog(requireContext())
        // Cancelling the progress dialog clears the transcoding flag.
        transcodingProgressDialog.setOnCancelListener { isTranscoding = false }

        // The shown-flag lives in the activity-scoped view model, so the invited dialog opens once
        // per activity even if the view is recreated with the same argument.
        if (friendsInvited && !viewModel.friendsInvitedDialogShown) {
            viewModel.friendsInvitedDialog.value = true
            viewModel.friendsInvitedDialogShown = true
        }

        var hasLoadedPosts = false

        // currentGroup can emit many times; the local flag makes posts load only once per view, on
        // the first non-null group. A recreated view gets a new flag and loads again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.groupRepository.currentGroup.collect { group ->
                if (group != null && !hasLoadedPosts) {
                    hasLoadedPosts = true
                    loadPosts(true)
                }
            }
        }

        // This second collector keeps running after posts load, so the join bar follows every
        // group change and stays hidden while there is no group.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.groupRepository.currentGroup.collect { group ->
                binding?.flJoinLayout?.visibility = if (group == null) View.GONE else View.VISIBLE
            }
        }
    }

    fun loadPosts(allowRefreshPosts: Boolean) {
        viewModel.fetchPosts(requireContext(), true)
            .observe(viewLifecycleOwner) { resource -> handleStatus(resource.status) }
    }

    /**
     * The event is tracked even when nothing opens, because with no current group no screen is
     * started.
     */
    fun inviteFriends() {
        // Start invite-friends fragment.
        Analytics.track(InviteFriendsEvent)
        val group = viewModel.groupRepository.currentGroup.value
        group?.run {
            InviteFriendsToGroupFragment.newInstance(group, false)
                .apply {
                    AppUtils.startFragment(this@GroupDetailsFragment, this)
                }
        }
    }

    fun openShareFragment() {
        // Start share fragment.
        Analytics.track(ShareGroupEvent)
        // Opens nothing until the repository holds a current group.
        viewModel.groupRepository.currentGroup.value?.let {
            val sharePost = GroupMedia.fromGroup(it)
            ShareFragment().apply {
                setArguments(Bundle().apply {
                    putParcelable("keyGroupMedia", sharePost)
                })
            }.also { fragment -> AppUtils.startFragment(this, fragment) }
        }
    }

    companion object
}
