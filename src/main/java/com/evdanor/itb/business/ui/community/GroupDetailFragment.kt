package com.evdanor.itb.business.ui.community

import android.Manifest
import android.os.Bundle
import android.view.View
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.utils.ActionResult
import com.evdanor.itb.common.utils.PermissionHelper
import com.evdanor.itb.common.utils.ShareHelper
import com.google.android.gms.internal.play_billing.k0_2
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.selrovan.account.myprofile.ProfileFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.profile.ApiCallback
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.PostAdapter
import com.evdanor.itb.business.adapter.community.OnItemPostClickListener
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.eventbus.CommunityEvents
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.business.ui.recipe.RecipeViewFragment
import com.evdanor.itb.business.utils.CommunityActionListener
import com.evdanor.itb.business.utils.MediaItem
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.common.adapter.Refreshable
import navigation.show as openFragment
import navigation.show as startFragment
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.analytics.AnalyticsTracker
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import com.google.android.material.button.MaterialButton
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBar
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.LiveData
import com.evdanor.itb.common.utils.ConfirmationDialogs
import com.evdanor.itb.common.utils.DialogUtils
import com.evdanor.itb.business.adapter.community.CommunityHelper
import com.google.common.base.Strings
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.DialogInterface
import android.content.Intent
import app.comment.media.VideoCompressor
import app.imageloader.MatisseLauncher
import com.afollestad.materialdialogs.MaterialDialog
import com.evdanor.itb.business.ui.ProcessingProgressDialog
import org.koin.android.ext.android.inject
import android.widget.Toast
import com.evdanor.itb.business.ui.tracker.TrackRecipeFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.db.enums.DiaryEntryType
import org.joda.time.DateTime
import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsEvent

class GroupDetailFragment : BaseFragment(), CommunityActionListener, com.evdanor.itb.business.ui.community.CommunityActionListener {

    internal val viewModel: GroupDetailViewModel by viewModel()
    private lateinit var mTopBar: QMUITopBar
    private lateinit var shareButton: QMUIAlphaImageButton
    private lateinit var menuButton: QMUIAlphaImageButton
    private lateinit var sflRefresh: SwipeRefreshLayout
    private lateinit var rvContainer: RecyclerView
    private lateinit var mBottomContainer: View
    private lateinit var mBtnJoin: MaterialButton
    private lateinit var mManager: VirtualLayoutManager
    private lateinit var mPostAdapter: PostAdapter

    private var group: Group? = null
    internal var groupId: String? = null
    private var inviteDialog: InviteBottomFragment? = null

    private var loadingMore = false
    private var loadFailed = false
    private var reloading = false

    private var pageNumber = 1
    private var trackNewPost = false
    private var source = ""
    private val screenName = "Community - Group"

    private val lazyPhotoPicker = MatisseLauncher

    private val lazyTranscodingHelper: VideoCompressor by inject()

    private val analytics: AnalyticsDispatcher by inject()

    private lateinit var transcodingProgressDialog: ProcessingProgressDialog

    override fun getLayoutResId(): Int = R.layout.fragment_group_detail

    override fun initView(rootView: View) {
        mTopBar = rootView.findViewById<View>(R.id.topbar) as QMUITopBar
        sflRefresh = rootView.findViewById<View>(R.id.sfl_refresh_container) as SwipeRefreshLayout
        rvContainer = rootView.findViewById<View>(R.id.rv_group_detail) as RecyclerView
        mBottomContainer = rootView.findViewById<View>(R.id.included_bottom)!!
        mBtnJoin = rootView.findViewById<View>(R.id.btn_action) as MaterialButton
        mBtnJoin.isEnabled = true
        mBtnJoin.setText(R.string.action_join_group)

        // Setup transcoding dialog.
        transcodingProgressDialog = ProcessingProgressDialog(requireContext())
        transcodingProgressDialog.setOnCancelListener {
            onTranscodingDismissed(it)
        }
    }

    private fun onTranscodingDismissed(di: DialogInterface) {
        lazyTranscodingHelper.cancelPending()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CommunityFragments.handleImagePickerResult(
            this,
            requestCode,
            resultCode,
            data,
            lazyPhotoPicker,
            lazyTranscodingHelper,
            transcodingProgressDialog,
            MediaPickResultHandler(requestCode, this)
        )
    }

    private fun initBundle() {
        arguments?.let {
            source = it.getString("source", "")
            // A rebuilt view keeps the group as last loaded (an edit comes back as a GroupEvent).
            val parcelable: Group? = group ?: it.getParcelable("group")
            group = parcelable
            if (parcelable != null) {
                groupId = parcelable.id
                AnalyticsTracker.trackGroupViewed(parcelable, source)
            } else {
                groupId = it.getString("groupId")
                loadGroup(groupId, true)
            }
        }
    }

    override fun initClick() {
        initTopBar()
        initBundle()
        mBtnJoin.setOnClickListener { onJoinClick() }
        menuButton.setOnClickListener {
            if (group != null) {
                showGroupMenu()
            }
        }

        // Setup and load feed.
        setupRecyclerView()
        loadPosts(true)
        updateGroupView()
    }

    private fun onJoinClick() {
        viewModel.checkProfileStatus(requireContext(), false).observe(viewLifecycleOwner) { status ->
            onProfileStatusResult(status)
        }
    }

    private fun onProfileStatusResult(status: ActionResult?) {
        when (status) {
            ActionResult.SUCCESS -> {
                joinGroup()
            }

            ActionResult.INCOMPLETE -> {
                startFragment(ProfileFragment())
            }

            else -> {}
        }
    }

    private fun setupRecyclerView() {
        val profile = viewModel.currentUser() ?: return
        mManager = VirtualLayoutManager(requireContext())
        rvContainer.layoutManager = mManager
        rvContainer.addItemDecoration(VerticalSpaceDecoration(requireContext(), false, 20))
        (rvContainer.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        mPostAdapter = PostAdapter(
            requireContext(),
            mManager,
            this,
            profile,
            screenName
        )
        mPostAdapter.setOnMembersClickListener { id: String ->
            // open group members fragment.
            startFragment(CommunityFragments.newGroupMembersFragment(id))
        }
        mPostAdapter.setOnReloadListener(object : Refreshable {
            override fun refresh() {
                loadingMore = true
                loadPosts(false)
            }
        })
        mPostAdapter.setOnItemPostClickListener(object : OnItemPostClickListener {
            override fun onItemPostClick(post: Post?) {
                openFragment(CommunityFragments().createPostDetailFragment(post, screenName, false))
            }
        })

        // Load more
        mPostAdapter.setOnHeaderClickListener(object : PostAdapter.OnHeaderClickListener {
            override fun onHeaderClick(checkProFeature: Boolean) {
                if (viewModel.isComposeEmpty()) {
                    showMediaPicker(checkProFeature)
                }
            }
        })
        rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition = mManager.findFirstVisibleItemPosition()
                val totalItemCount = mManager.itemCount
                val visibleItemCount = mManager.childCount

                if (mPostAdapter.canLoadMore() && !loadFailed && !loadingMore && firstVisibleItemPosition > 0 && firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                    loadingMore = true
                    loadPosts(false)
                }
            }
        })

        sflRefresh.setColorSchemeResources(R.color.home_background)
        sflRefresh.isRefreshing = true
        sflRefresh.setOnRefreshListener {
            reloading = true
            loadPosts(true)
        }
        rvContainer.adapter = mPostAdapter.getDelegateAdapter()
    }

    private fun loadPosts(refreshMode: Boolean) {
        pageNumber = if (refreshMode) 1 else pageNumber + 1
        viewModel.fetchGroupPosts(group?.id ?: groupId, pageNumber, 10,
            object : ApiCallback<CommunityData>() {
                override fun onSuccess(message: String?, communityData: CommunityData) {
                    if (!loadingMore) {
                        mPostAdapter.setPinnedPosts(communityData.pinnedPosts)
                    }
                    val posts = communityData.normalPosts
                    // For reloading mode, just run as pull-to-refresh mode.
                    if (reloading || refreshMode) {
                        mPostAdapter.setPosts(posts, group?.isJoined == true)
                    } else {
                        mPostAdapter.addPosts(posts)
                    }
                    mPostAdapter.setHasMore(!posts.isNullOrEmpty())
                    mPostAdapter.setHasPosts(!refreshMode || !posts.isNullOrEmpty())
                    mPostAdapter.setLoadFailed(false)
                    loadFailed = false
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    if (!refreshMode) {
                        pageNumber--
                        mPostAdapter.setLoadFailed(true)
                    }
                    loadFailed = true
                }

                override fun onFinish() {
                    super.onFinish()
                    loadingMore = false
                    reloading = false
                    sflRefresh.isRefreshing = false
                }
            }
        )
    }

    private fun initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener {
            u0()
        }
        menuButton = mTopBar.addRightImageButton(R.drawable.vec_more_horizontal, R.id.topbar_right)
        shareButton = mTopBar.addRightImageButton(R.drawable.vec_invite_friend, R.id.topbar_left)
        PermissionHelper.requestOnClick(
            requireActivity(),
            shareButton,
            { granted: Boolean -> showInviteOrShare(granted) },
            Manifest.permission.READ_CONTACTS
        )
    }

    private fun showInviteOrShare(isInvite: Boolean) {
        if (isInvite) {
            inviteDialog = InviteBottomFragment.newInstance(group?.id ?: groupId)
            if (inviteDialog?.isAdded != true && inviteDialog?.isVisible != true) {
                if (inviteDialog?.isRemoving != true) {
                    inviteDialog?.show(childFragmentManager, "invite_dialog")
                }
            }
        } else {
            ShareHelper.shareGroup(requireActivity().supportFragmentManager, this, group?.id)
        }
    }

    private fun updateGroupView() {
        val g = group ?: return
        mTopBar.setTitle(g.name)
        mPostAdapter.setGroup(g)
        mBottomContainer.visibility = if (g.isJoined) View.GONE else View.VISIBLE
    }

    private fun joinGroup() {
        val profile = viewModel.currentUser() ?: return
        // Group can be null.
        val toJoin = group ?: Group().also { it.id = groupId }

        viewModel.joinGroup(toJoin, "Group - Profile")
            .observe(viewLifecycleOwner) { resource -> onJoinResult(profile, resource) }
    }

    private fun leaveGroup() {
        // Group can be null.
        val toLeave = group ?: Group().also { it.id = groupId }
        viewModel.leaveGroup(toLeave, "Group - Profile")
            .observe(viewLifecycleOwner) { resource -> onLeaveResult(resource) }
    }

    // region Listener

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent?) {
        loadPosts(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.GroupEvent) {
        if (event.status == CommunityEvents.Status.UPDATE && event.group.id == (group?.id ?: groupId)) {
            loadGroup(event.group.id, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        mPostAdapter.updateFollowStatus(event.userId, event.isFollowed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PinEvent) {
        val post = event.post
        if (null != post.group) {
            if (group?.id == post.groupId) {
                val id = post.id
                if (post.pinInGroup) {
                    if (id != null) {
                        mPostAdapter.pinPost(id)
                    }
                } else {
                    if (id != null) {
                        mPostAdapter.unpinPost(id)
                    }
                }
            }
        }
    }

    override fun onCategorySelected(category: String) {
        openFragment(CommunityFragments.newFilteredFeedFragment(postCategoryArg = category))
    }

    override fun onAtTagClicked(atTag: String) {
        analytics.dispatch(AnalyticsEvent.UserTagClicked)
        viewModel.searchUser(atTag).observe(viewLifecycleOwner) { resource -> onUserProfileResult(resource) }
    }

    private fun onUserProfileResult(resource: Resource<User>) {
        val user = resource.data
        if (user != null) {
            openFragment(UserProfileFragmentFactory.newInstanceFromId(user.id, screenName))
        } else if (resource.status != Status.LOADING) {
            Toast.makeText(requireContext(), R.string.not_found_user, Toast.LENGTH_LONG).show()
        }
    }

    override fun onHashTagClicked(hashTag: String) {
        openFragment(CommunityFragments.newFilteredFeedFragment(postTagArg = hashTag))
    }
    // endregion

    // region Group action
    private fun loadGroup(groupId: String?, loadPosts: Boolean) {
        viewModel.fetchGroup(groupId, object : ApiCallback<Group>() {
            override fun onSuccess(message: String?, data: Group) {
                group = data
                if (loadPosts) {
                    AnalyticsTracker.trackGroupViewed(data, source)
                }
                // Update view.
                updateGroupView()
            }

            override fun onFinish() {
                super.onFinish()
                dismissTipDialog()
            }
        })
    }

    private fun showLeaveGroupDialog() {
        val builder = AlertDialogBuilder(requireContext())
            .apply { title = "Confirmation" }
        val g = group!!
        builder
            .setMessage("Are you sure you want to leave " + g.name + "?")
            .setNegativeButton(R.string.text_cancel)
            .setPositiveButton(R.string.text_leave_group)
            .setPositiveTextColor(Color.RED)
            .apply { onPositiveClick = ConfirmationListener { _: AuthResult, _: DialogAction -> onLeaveConfirmed() } }
            .show()
    }

    private fun onLeaveConfirmed() {
        leaveGroup()
    }

    private fun deleteGroup() {
        viewModel.deleteGroup(
            group?.id ?: groupId,
            object : ApiCallback<Boolean>() {
                override fun onSuccess(message: String?, isSuc: Boolean) {
                    if (isSuc) {
                        // Update group list.
                        EventBus.getDefault().post(
                            CommunityEvents.GroupEvent(
                                CommunityEvents.Status.DELETE,
                                group
                            )
                        )
                        u0()
                    } else {
                        showDeleteGroupReasonDialog()
                    }
                }
            }
        )
    }
    // endregion

    // region CommunityActionListener

    // The media sheet's choices (the attach listener's onAttachPhotos/onAttachCamera/onAttachBeforeAfter, under the
    // sheet's names, as the feed takes them).
    override fun onRefresh() {
        CommunityFragments.launchImagePicker(this, lazyPhotoPicker, 5)
    }

    override fun onDismiss() {
        CommunityFragments.launchCameraCapture(720, this, true)
    }

    override fun onRetry() {
        groupId?.let { viewModel.setGroupId(it) }
        openFragment(
            CommunityFragments.newShareFragment(arrayListOf("Before/After"), MediaSource2.GALLERY, groupId)
        )
    }

    /** The sheet asks for a source: the camera, or else the gallery. */
    override fun onItemClick(multimedia: MediaSource2) {
        if (multimedia == MediaSource2.CAMERA) onDismiss() else onRefresh()
    }

    /** The sheet's permission was refused. */
    override fun onScrollToTop() {
        showToast(getString(R.string.permission_denied))
    }

    override fun onUserClicked(user: CommunityUser) {
        openFragment(UserProfileFragmentFactory.newInstance(user, null, "Group Profile"))
    }

    override fun onShareClicked(post: Post) {
        ShareHelper.sharePost(
            requireActivity().supportFragmentManager,
            this, post, "Group Profile"
        )
    }

    override fun onCancelUpload(post: Post) {
        error("No GroupDetailFragment body for onCancelUpload (GroupDetailFragmentRest.kt)")
    }

    override fun onFollowClicked(userId: String, isFromPost: Boolean) {
        followUser(userId, isFromPost)
    }

    override fun onFavoriteClicked(post: Post) {
        val data = if (post.isFavorite) {
            viewModel.unfavoritePost(post.id ?: "")
        } else {
            viewModel.favoritePost(post.id ?: "")
        }
        data.observe(viewLifecycleOwner) { resource -> onFavoriteResult(post, resource as Resource<*>) }
    }

    private fun onFavoriteResult(post: Post, resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (resource.data as PostResponse? == null) return
                post.isFavorite = !post.isFavorite
                mPostAdapter.updatePost(post)
            }

            Status.ERROR -> {
                showToast(resource.message)
            }

            else -> {}
        }
    }

    override fun onTrackRecipeClicked(recipe: Recipe) {
        startFragment(
            TrackRecipeFragment.newInstance(recipe, DateTime.now(), DiaryEntryType.instanceFromHour(), screenName, null, false, null)
        )
    }

    override fun onSpoonacularRecipeClicked(recipe: SpoonacularRecipe?) {
        startFragment(RecipeViewFragment.newInstance(recipe))
    }

    override fun onPostClicked(post: Post) {
        openFragment(CommunityFragments().createPostDetailFragment(post, screenName, false))
    }

    override fun onCommentClicked(post: Post, comment: Comment) {
        openFragment(CommunityFragments().createPostDetailFragment(post, screenName, false))
    }

    override fun onMediaClicked(position: Int, media: List<MediaItem>) {
        val urls = media.map { item: MediaItem ->
            when (item) {
                is MediaItem.PhotoItem -> item.url
                is MediaItem.VideoItem -> item.videoUrl
            }
        }
        openFragment(CommunityFragments.newGalleryFragment(position, urls))
    }

    override fun onBeforeImageClicked(urls: List<String>) {
        startFragment(CommunityFragments.newGalleryFragment(0, urls))
    }

    override fun onAfterImageClicked(urls: List<String>) {
        startFragment(CommunityFragments.newGalleryFragment(1, urls))
    }

    override fun onCommentDenied(title: Int, message: Int) {
        MaterialDialog(requireContext())
            .title(title)
            .message(message)
            .positiveButton(R.string.community_comment_denied_ok)
            .show()
    }

    override fun onMealPlanClicked(post: Post, mealPlan: MealPlan) {
        openFragment(
            MealPlanDetailsFragment.newInstance(
                MealPlanSource.MealPlanById(mealPlan.id, false, false)
            )
        )
    }

    override fun onLoveClicked(post: Post) {
        val data = if (post.isLove) {
            viewModel.toggleLove(post)
        } else {
            viewModel.toggleLove(post)
        }
        data.observe(this) { resource -> onLoveResult(post, resource as Resource<*>?) }
    }

    override fun onCommentsIconClicked(post: Post) {
        openFragment(CommunityFragments().createPostDetailFragment(post, screenName, true))
    }

    override fun onMoreClicked(post: Post, comment: Comment?) {
        CommunityHelper.createMoreMenuBuilder(requireContext(), post, comment).apply {
            setOnSheetItemClickListener { dialog: QMUIBottomSheet, itemView: View?, position: Int, tag: String? ->
                onMoreMenuItemSelected(
                    post,
                    comment,
                    dialog,
                    itemView,
                    position,
                    tag
                )
            }
        }.build().show()
    }

    override fun onRetryUpload(post: Post) {
        error("No GroupDetailFragment body for onRetryUpload (GroupDetailFragmentRest.kt)")
    }
    // endregion

    // region Admin actions
    private fun showGroupMenu() {
        val popup = QMUIPopup(requireContext(), QMUIDisplayHelper.dp2px(requireContext(), 150), ViewGroup.LayoutParams.WRAP_CONTENT)
        val menus = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                QMUIDisplayHelper.dp2px(requireContext(), 150),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val membersTV = createMenuItem(R.string.text_members)
        membersTV.setOnClickListener { onMembersMenuClick(popup) }
        menus.addView(membersTV)

        when {
            viewModel.currentUser()?.id == group!!.ownerId -> {
                menus.addView(createDivider())
                val editGroupTV = createMenuItem(R.string.text_edit_group)
                editGroupTV.setOnClickListener { onEditGroupMenuClick(popup) }
                menus.addView(editGroupTV)
                menus.addView(createDivider())
                val deleteGroupTV = createMenuItem(R.string.text_delete_group)
                deleteGroupTV.setOnClickListener { onDeleteGroupMenuClick(popup) }
                menus.addView(deleteGroupTV)
            }
            group?.isJoined == true -> {
                menus.addView(createDivider())
                val leaveGroupTV = createMenuItem(R.string.text_leave_group)
                leaveGroupTV.setOnClickListener {
                    onLeaveMenuClick(popup)
                }
                menus.addView(leaveGroupTV)
            }
        }
        popup.view(menus)
        popup.animStyle(2)
        popup.show(menuButton)
    }

    private fun onMembersMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        startFragment(CommunityFragments.newGroupMembersFragment(group?.id ?: groupId))
    }

    private fun onEditGroupMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        // The form is no QMUI screen: the saved group comes back as a GroupEvent (UPDATE).
        group?.let { startFragment(CreateGroupFragment.newInstance(it)) }
    }

    private fun onDeleteGroupMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        deleteGroup()
    }

    private fun onLeaveMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        showLeaveGroupDialog()
    }

    private fun showDeleteGroupReasonDialog() {
        val groupDesc = "Please tell us why you are deleting this group.\r\n\r\n" +
            """
            Group id: ${group?.id}
            
            """.trimIndent() +
            """
            Group name: ${group?.name}
            
            
            
            """.trimIndent()
        val activity = requireActivity()
        val context = requireContext()
        ShareHelper.sendEmail(
            activity,
            "android-support@" + k0_2.g(context),
            "Delete Group", groupDesc, null
        )
    }

    private fun onMoreMenuItemSelected(
        post: Post,
        comment: Comment?,
        dialog: QMUIBottomSheet,
        itemView: View?,
        position: Int,
        tag: String?
    ) {
        dialog.dismiss()
        when (tag) {
            "Edit" -> {
                openEditPost(post, comment)
            }

            "Delete" -> {
                showDeleteDialog(post, comment)
            }

            "Report Abuse" -> {
                showReportDialog(post, comment)
            }

            "Block User" -> {
                blockUserFromPost(post, comment)
            }

            "Unblock User" -> {
                showUnblockConfirmation(post, comment)
            }

            "Follow" -> {
                val userId = comment?.user?.id ?: post.user?.id
                followUser(userId, comment != null)
            }

            "Unfollow" -> {
                val userId = comment?.user?.id ?: post.user?.id
                val name = comment?.user?.displayedName ?: post.user?.displayedName
                showUnfollowConfirmation(userId, name, comment != null)
            }

            "Close Comments" -> {
                showCloseCommentsDialog(post)
            }

            "Pin Post" -> {
                pinPost(post)
            }

            "Unpin Post" -> {
                showUnpinDialog(post)
            }
        }
    }

    private fun openEditPost(post: Post, comment: Comment?) {
        if (comment == null) {
            viewModel.loadFromPost(post)
            openFragment(ShareFragment())
            EventBus.getDefault().post(
                CommunityEvents.PostEvent(
                    CommunityEvents.Status.UPDATE,
                    post
                )
            )
        } else {
            openFragment(CommunityFragments.newPostDetailFragment(post.id, post, true, comment.id, comment.message, false, screenName))
        }
    }

    private fun showReportDialog(post: Post, comment: Comment?) {
        val userName = comment?.user?.username ?: post.user?.username
        val userId = comment?.user?.id ?: post.user?.id
        val postId = comment?.id ?: post.id
        ConfirmationDialogs.showReportAbuseDialog(
            requireContext(), userName
        ) { _: AuthResult, _: DialogAction -> reportAbuse(userId, postId, comment, post) }
    }

    private fun showDeleteDialog(post: Post, comment: Comment?) {
        ConfirmationDialogs.showDeletePostDialog(
            requireContext(), comment == null
        ) { _: AuthResult, _: DialogAction -> deletePostOrComment(comment, post) }
    }

    private fun blockUserFromPost(post: Post, comment: Comment?) {
        val userId = comment?.user?.id ?: post.user?.id
        val name = comment?.user?.username ?: post.user?.username
        showBlockConfirmation(userId, name, comment != null)
    }

    private fun followUser(userId: String?, isFromPost: Boolean) {
        viewModel.follow(userId ?: "").observe(this) { resource ->
            onFollowResult(userId, isFromPost, resource)
        }
    }

    private fun showUnfollowConfirmation(userId: String?, name: String?, isFromPost: Boolean) {
        ConfirmationDialogs.showUnfollowDialog(
            requireContext(), name
        ) { _: AuthResult, _: DialogAction -> onUnfollowConfirmed(userId, isFromPost) }
    }

    private fun showCloseCommentsDialog(post: Post) {
        DialogUtils.showCloseCommentsDialog(
            requireContext()
        ) { _: AuthResult, _: DialogAction -> onCloseCommentsConfirmed(post) }
    }

    private fun showUnblockConfirmation(post: Post, comment: Comment?) {
        val blockName = if (comment == null) post.user?.username else comment.user?.username
        ConfirmationDialogs.showUnblockUserDialog(
            requireContext(), blockName
        ) { _: AuthResult, _: DialogAction -> onUnblockConfirmed(post, comment) }
    }

    private fun showUnpinDialog(post: Post) {
        DialogUtils.showUnpinDialog(
            requireContext()
        ) { _: AuthResult, _: DialogAction -> onUnpinConfirmed(post) }
    }

    private fun reportAbuse(userId: String?, postId: String?, comment: Comment?, post: Post) {
        viewModel.reportAbuse(userId ?: "", postId).observe(this) { resource ->
            onReportResult(comment, post, resource)
        }
    }

    private fun showBlockConfirmation(userId: String?, name: String?, isFromComment: Boolean) {
        ConfirmationDialogs.showBlockUserDialog(
            requireContext(), name
        ) { _: AuthResult, _: DialogAction -> onBlockUserConfirmed(userId, isFromComment) }
    }

    private fun onBlockUserConfirmed(userId: String?, isFromComment: Boolean) {
        viewModel.blockUser(userId ?: "").observe(this) { resource ->
            onBlockResult(isFromComment, resource)
        }
    }

    private fun onUnfollowConfirmed(userId: String?, isFromPost: Boolean) {
        viewModel.unfollow(userId ?: "").observe(this) { resource ->
            onUnfollowResult(userId, isFromPost, resource)
        }
    }

    private fun onCloseCommentsConfirmed(post: Post) {
        viewModel.closeComment(post.id ?: "").observe(this) { resource ->
            onCloseCommentsResult(post, resource)
        }
    }

    private fun onUnblockConfirmed(post: Post, comment: Comment?) {
        val blockUserId = if (comment == null) post.user?.id else comment.user?.id
        viewModel.unblockUser(blockUserId ?: "").observe(this) { resource ->
            onUnblockResult(resource)
        }
    }

    private fun onUnpinConfirmed(post: Post) {
        viewModel.unpinPost(post.id ?: "").observe(this) { resource ->
            onUnpinResult(post, resource)
        }
    }

    private fun deletePostOrComment(comment: Comment?, post: Post) {
        @Suppress("UNCHECKED_CAST")
        val data = (if (null == comment) viewModel.deletePost(post.id ?: "")
        else viewModel.deleteComment(comment, screenName)) as LiveData<Resource<*>>
        data.observe(this) { resource ->
            onDeleteResult(comment, post, resource)
        }
    }

    private fun onFollowResult(userId: String?, isFromPost: Boolean, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showTipDialog(1, "Loading...")
            }

            Status.SUCCESS -> {
                dismissTipDialog()
                showToast("Follow success!")
                EventBus.getDefault().post(CommunityEvents.FollowEvent(userId, true))
                AnalyticsTracker.trackUserFollowed(if (isFromPost) "Comment" else "Group Profile")
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onUnfollowResult(userId: String?, isFromPost: Boolean, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showTipDialog(1, "Loading...")
            }

            Status.SUCCESS -> {
                dismissTipDialog()
                showToast("Unfollow success!")
                EventBus.getDefault().post(CommunityEvents.FollowEvent(userId, false))
                AnalyticsTracker.trackUserUnfollowed(if (isFromPost) "Comment" else "Group Profile")
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onBlockResult(isFromComment: Boolean, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showTipDialog(1, "Loading...")
            }

            Status.SUCCESS -> {
                dismissTipDialog()
                showToastResource(R.string.block_user_success)
                AnalyticsTracker.trackUserBlocked(if (isFromComment) "Comment" else "Group Profile")
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onUnblockResult(resource: Resource<*>?) {
        if (resource == null) return
        when (resource.status) {
            Status.START -> {
                showTipDialog(1, getString(R.string.loading))
            }

            Status.SUCCESS -> {
                dismissTipDialog()
                showToastResource(R.string.unblock_user_success)
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource.message))
            }

            else -> {}
        }
    }

    private fun onReportResult(comment: Comment?, post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showTipDialog(1, "Loading...")
            }

            Status.SUCCESS -> {
                dismissTipDialog()
                showToast("Report success!")
                AnalyticsTracker.trackAbuseReported(
                    if (comment != null) "Comment" else "Group Profile",
                    post.id ?: "",
                    post.user?.id ?: ""
                )
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onCloseCommentsResult(post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showTipDialog(1, "Closing...")
            }

            Status.SUCCESS -> {
                post.commentClosed = true
                mPostAdapter.updatePost(post)
                dismissTipDialog()
                showToast("Close success!")
                AnalyticsTracker.trackCommentsClosed(post, "Group Profile")
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onUnpinResult(post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showTipDialog(1, "Loading...")
            }

            Status.SUCCESS -> {
                dismissTipDialog()
                showToast("Unpin success!")
                post.pinInGroup = false

                // Notify Post in other place.
                EventBus.getDefault().post(CommunityEvents.PinEvent(post))
                EventBus.getDefault().post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, post))
                AnalyticsTracker.trackPostPinned(post, "Group Profile", false)
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onDeleteResult(comment: Comment?, post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showTipDialog(1, "Deleting...")
            }

            Status.SUCCESS -> {
                dismissTipDialog()
                if (null == comment) {
                    EventBus.getDefault()
                        .post(CommunityEvents.PostEvent(CommunityEvents.Status.DELETE, post))
                } else {
                    // Delete item.
                    mPostAdapter.removeComment(post, comment)
                }
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onLoveResult(post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                post.isLove = !post.isLove
                val data = resource?.data as PostResponse?
                post.loveAmount = data?.amount ?: 0
                mPostAdapter.updatePost(post)
                if (post.isLove) {
                    AnalyticsTracker.trackPostLoved(post, "Group Profile")
                }
            }

            Status.ERROR -> {
                showToast(resource?.message ?: "")
            }

            else -> {}
        }
    }

    private fun pinPost(post: Post) {
        viewModel.togglePin(post.id ?: "").observe(this) { resource ->
            onPinResult(post, resource)
        }
    }

    private fun onPinResult(post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showTipDialog(1, "Loading...")
            }

            Status.SUCCESS -> {
                dismissTipDialog()
                showToast("Pin success!")
                post.pinInGroup = true

                // Notify Post in other place.
                EventBus.getDefault().post(CommunityEvents.PinEvent(post))
                EventBus.getDefault().post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, post))
                AnalyticsTracker.trackPostPinned(post, "Group Profile", true)
            }

            Status.ERROR -> {
                dismissTipDialog()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onLeaveResult(resource: Resource<*>) {
        when (resource.status) {
            Status.START, Status.LOADING -> {
                showTipDialog(1, "Leaving...")
            }

            Status.SUCCESS -> {
                group?.isJoined = false
                EventBus.getDefault().post(
                    CommunityEvents.GroupEvent(
                        CommunityEvents.Status.UPDATE,
                        group
                    )
                )
                dismissTipDialog()
                u0()
            }

            Status.ERROR -> {
                resource.message?.let { showToast(it) }
                dismissTipDialog()
            }

            else -> {}
        }
    }

    private fun onJoinResult(user: User, resource: Resource<*>) {
        when (resource.status) {
            Status.START, Status.LOADING -> {
                showTipDialog(1, "Join...")
            }

            Status.SUCCESS -> {
                val joined = group
                if (joined != null && joined.isPublic) {
                    joined.isJoined = true
                    mPostAdapter.setJoined(true)
                    EventBus.getDefault().post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
                    loadGroup(group?.id, false)
                } else {
                    dismissTipDialog()
                }
                val task = OnboardingTask.JOIN_COMMUNITY
                if (!user.hasCompleteTask(task)) {
                    EventBus.getDefault().post(HomeEvents.CompleteTaskEvent(task))
                }
            }

            Status.ERROR -> {
                resource.message?.let { showToast(it) }
                dismissTipDialog()
            }

            else -> {}
        }
    }

    private fun showMediaPicker(checkProFeature: Boolean) {
        viewModel.checkProfileStatus(
            requireContext(),
            true
        ).observe(
            viewLifecycleOwner
        ) { status: ActionResult? -> onAddMediaAction(checkProFeature, status) }
    }

    private fun onAddMediaAction(checkProFeature: Boolean, action: ActionResult?) {
        when (action) {
            ActionResult.SUCCESS -> {
                if (checkProFeature) {
                    val dialog = AddMediaBottomSheet.newInstance(
                        "Community - Feed",
                        null, true
                    )
                    dialog.setOnAttachMediaListener(this)
                    dialog.show(childFragmentManager, "dialog")
                } else {
                    groupId?.let { viewModel.setGroupId(it) }
                    openFragment(ShareFragment())
                }
            }

            ActionResult.INCOMPLETE -> {
                openFragment(ProfileFragment())
            }

            ActionResult.NON_PRO -> {
                openFragment(
                    UpgradeProFragment.newInstance(
                        "Community - Compose",
                        UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                            UpgradeProFragment.FeatureDisplayMode.Feature.COMMUNITY
                        )
                    )
                )
            }

            else -> {}
        }
    }

    private fun createMenuItem(@StringRes text: Int): TextView {
        val tv = TextView(context)
        tv.layoutParams = LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(requireContext(), 150), LinearLayout.LayoutParams.WRAP_CONTENT)
        tv.setPadding(
            QMUIDisplayHelper.dp2px(requireContext(), 16),
            QMUIDisplayHelper.dp2px(requireContext(), 14),
            0,
            QMUIDisplayHelper.dp2px(requireContext(), 14)
        )
        tv.setText(text)
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_unselected_welcome))
        return tv
    }

    private fun createDivider(): View {
        val divider = View(requireContext())
        divider.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            QMUIDisplayHelper.dp2px(requireContext(), 1) / 2
        )
        divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_list_divider))
        return divider
    }
    // endregion

    companion object {

        fun newInstanceWithGroupId(groupId: String?, source: String?): GroupDetailFragment {
            val fragment = GroupDetailFragment()
            val bundle = Bundle()
            bundle.putString("groupId", groupId)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstanceWithGroup(group: Group?, source: String?): GroupDetailFragment {
            val fragment = GroupDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("group", group)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}
