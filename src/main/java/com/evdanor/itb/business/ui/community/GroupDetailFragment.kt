package com.evdanor.itb.business.ui.community

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiCallback
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.PostAdapter
import com.evdanor.itb.business.adapter.community.CommunityHelper
import com.evdanor.itb.business.adapter.community.OnItemPostClickListener
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.eventbus.CommunityEvents
import com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.evdanor.itb.business.ui.recipe.RecipeViewFragment
import com.evdanor.itb.business.ui.setting.MyProfileFragment
import com.evdanor.itb.business.ui.tracker.TrackRecipeFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.utils.CommunityActionListener
import com.evdanor.itb.business.utils.MediaItem
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ChecklistTask
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.ext.emailDomain
import com.evdanor.itb.common.ext.openFragment
import com.evdanor.itb.common.ext.showMessage
import com.evdanor.itb.common.utils.DensityUtils
import com.evdanor.itb.common.utils.DialogUtils
import com.evdanor.itb.common.utils.MealTimeUtils
import com.evdanor.itb.common.utils.PermissionHelper
import com.evdanor.itb.common.utils.ProfileHelper
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.common.utils.UserSettings
import com.evdanor.itb.common.utils.analytics.AnalyticsEvent
import com.evdanor.itb.common.utils.analytics.AnalyticsTracker
import com.evdanor.itb.common.utils.analytics.EventManager
import com.evdanor.itb.widget.decoration.VerticalSpaceDecoration
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.common.base.Strings
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import dimen.DimenUtils
import helper.PhotoPicker
import helper.PostDataHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import progress.TranscodingProgressDialog
import transcoder.TranscodingHelper
import java.util.Locale

class GroupDetailFragment : BaseFragment(), CommunityActionListener, AddMediaBottomSheet.AttachMediaListener {

    private val lazyDataHelper: PostDataHelper by inject()
    private val viewModel: GroupDetailViewModel by viewModel()
    private val lazyPhotoPicker: PhotoPicker by inject()
    private val lazyTranscodingHelper: TranscodingHelper by inject()
    private lateinit var mTopBar: QMUITopBar
    private lateinit var shareButton: QMUIAlphaImageButton
    private lateinit var menuButton: QMUIAlphaImageButton
    private lateinit var sflRefresh: SwipeRefreshLayout
    private lateinit var rvContainer: RecyclerView
    private lateinit var mBottomContainer: View
    private lateinit var mBtnJoin: MaterialButton
    private lateinit var mManager: VirtualLayoutManager
    private lateinit var mPostAdapter: PostAdapter
    private lateinit var transcodingProgressDialog: TranscodingProgressDialog

    private var inviteDialog: InviteBottomFragment? = null

    private var group: Group? = null
    private var groupId: String? = null

    private var loadingMore = false
    private var loadFailed = false
    private var reloading = false

    private var pageNumber = 1
    private var trackNewPost = false
    private var source = ""
    private val screenName = "Community - Group"

    override fun getLayoutResId(): Int = R.layout.fragment_group_detail

    override fun initView(rootView: View) {
        mTopBar = `$`(rootView, R.id.topbar) as QMUITopBar
        sflRefresh = `$`(rootView, R.id.sfl_refresh_container) as SwipeRefreshLayout
        rvContainer = `$`(rootView, R.id.rv_group_detail) as RecyclerView
        mBottomContainer = `$`(rootView, R.id.included_bottom)
        mBtnJoin = `$`(rootView, R.id.btn_action) as MaterialButton
        mBtnJoin.isEnabled = true
        mBtnJoin.setText(R.string.action_join_group)
        // Setup transcoding dialog.
        transcodingProgressDialog = TranscodingProgressDialog(requireContext())
        transcodingProgressDialog.setOnCancelListener {
            onTranscodingDismissed(it)
        }
    }

    private fun onTranscodingDismissed(di: DialogInterface) {
        lazyTranscodingHelper.cancel()
    }

    private fun initBundle() {
        arguments?.let {
            source = it.getString("source", "")
            val parcelable: Group? = it.getParcelable("group")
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

        PermissionHelper.requestOnClick(
            requireActivityQMUI(),
            shareButton,
            { granted: Boolean -> showInviteOrShare(granted) },
            Manifest.permission.READ_CONTACTS
        )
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

    private fun onProfileStatusResult(status: ProfileHelper.ProfileStatus?) {
        when (status) {
            ProfileHelper.ProfileStatus.SUCCESS -> {
                joinGroup()
            }

            ProfileHelper.ProfileStatus.INCOMPLETE -> {
                startFragment(MyProfileFragment.newInstance())
            }

            else -> {}
        }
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
            ShareHelper.shareGroup(requireActivityQMUI().supportFragmentManager, this, group?.id)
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
            lazyDataHelper,
            profile,
            screenName
        )
        mPostAdapter.setOnMembersClickListener { id: String ->
            // open group members fragment.
            startFragment(GroupMembersFragment.newInstance(id))
        }
        rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    dismissTransientUi()
                }
            }
        })
        mPostAdapter.setOnHeaderClickListener(object : PostAdapter.OnHeaderClickListener {
            override fun onHeaderClick(checkProFeature: Boolean) {
                if (viewModel.canCompose()) {
                    showMediaPicker(checkProFeature)
                }
            }
        })
        mPostAdapter.setOnReloadListener(object : LoadMoreAdapter.OnReloadListener {
            override fun onReload() {
                loadingMore = true
                loadPosts(false)
            }
        })
        mPostAdapter.setOnItemPostClickListener(object : OnItemPostClickListener {
            override fun onItemPostClick(post: Post?) {
                openFragment(PostDetailFragment.newInstance(post, false, screenName))
            }
        })

        // Load more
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
                override fun onSuccess(message: String, communityData: CommunityData) {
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
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    if (!refreshMode) {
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
            popSelf()
        }
        menuButton = mTopBar.addRightImageButton(R.drawable.vec_more_horizontal, R.id.topbar_right)
        shareButton = mTopBar.addRightImageButton(R.drawable.vec_invite_friend, R.id.topbar_left)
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
    override fun onStart() {
        super.onStart()
        // Listen upload post.
        viewModel.uploadStatus()?.observe(viewLifecycleOwner, createPostObserver())
    }

    override fun onStop() {
        viewModel.uploadStatus()?.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MediaPickerHelper.handleActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            lazyPhotoPicker,
            lazyTranscodingHelper,
            transcodingProgressDialog
        ) { media: List<MediaItem> ->
            groupId?.let { viewModel.selectGroup(it) }
            openFragment(ShareFragment.newInstanceWithMedia(media, requestCode))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.PostEvent?) {
        loadPosts(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.GroupEvent) {
        if (event.status == CommunityEvents.Status.UPDATE) {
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
        openFragment(FilteredFeedFragment.newInstance(category = category))
    }

    override fun onAtTagClicked(atTag: String) {
        EventManager.track(AnalyticsEvent.MentionClick)
        viewModel.findUserByName(atTag).observe(viewLifecycleOwner) { resource -> onUserProfileResult(resource) }
    }

    override fun onHashTagClicked(hashTag: String) {
        openFragment(FilteredFeedFragment.newInstance(hashTag = hashTag))
    }
    // endregion

    // region Group action
    private fun loadGroup(groupId: String?, loadPosts: Boolean) {
        viewModel.fetchGroup(groupId, object : ApiCallback<Group>() {
            override fun onSuccess(message: String, data: Group) {
                super.onSuccess(message, data)
                group = data
                if (loadPosts) {
                    AnalyticsTracker.trackGroupViewed(data, source)
                }
                // Update view.
                updateGroupView()
            }

            override fun onFinish() {
                super.onFinish()
                hideLoading()
            }
        })
    }

    private fun showLeaveGroupDialog() {
        val builder = MaterialDialog.Builder(requireContext())
            .title("Confirmation")
        val g = group!!
        builder
            .content("Are you sure you want to leave " + g.name + "?")
            .negativeText(R.string.text_cancel)
            .positiveText(R.string.text_leave_group)
            .positiveColor(Color.RED)
            .onPositive { _: MaterialDialog, _: DialogAction -> onLeaveConfirmed() }
            .show()
    }

    private fun onLeaveConfirmed() {
        leaveGroup()
    }

    private fun deleteGroup() {
        viewModel.deleteGroup(
            group?.id ?: groupId,
            object : ApiCallback<Boolean>() {
                override fun onSuccess(message: String, isSuc: Boolean) {
                    super.onSuccess(message, isSuc)
                    if (isSuc) {
                        // Update group list.
                        EventBus.getDefault().post(
                            CommunityEvents.GroupEvent(
                                CommunityEvents.Status.DELETE,
                                group
                            )
                        )
                        popSelf()
                    } else {
                        showDeleteGroupReasonDialog()
                    }
                }
            }
        )
    }
    // endregion

    // region CommunityActionListener
    override fun onAttachVideo() {
        MediaPickerHelper.pickVideo(this)
    }

    override fun onAttachPhotos() {
        MediaPickerHelper.pickPhotos(this, lazyPhotoPicker, 5)
    }

    override fun onAttachCamera() {
        MediaPickerHelper.openCamera(this)
    }

    override fun onAttachBeforeAfter() {
        groupId?.let { viewModel.selectGroup(it) }
        openFragment(
            ShareFragment.newInstanceWithCategories(arrayListOf("Before/After"), AddMediaBottomSheet.Source.GALLERY)
        )
    }

    override fun onUserClicked(user: CommunityUser) {
        openFragment(UserProfileFragment.newInstanceWithCommunityUser(user, "Group Profile"))
    }

    override fun onShareClicked(post: Post) {
        ShareHelper.sharePost(
            requireActivityQMUI().supportFragmentManager,
            this, post, "Group Profile"
        )
    }

    override fun onCancelUpload(post: Post) {
        mPostAdapter.removeUploadingPost()
        viewModel.resetUpload()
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
        data.observe(viewLifecycleOwner) { resource -> onFavoriteResult(post, resource) }
    }

    override fun onTrackRecipeClicked(recipe: Recipe) {
        startFragment(
            TrackRecipeFragment.newInstance(recipe, DateTime.now(), MealTimeUtils.getMealType(DateTime.now()), screenName)
        )
    }

    override fun onSpoonacularRecipeClicked(recipe: SpoonacularRecipe?) {
        startFragment(RecipeViewFragment.newInstance(recipe))
    }

    override fun onPostClicked(post: Post) {
        openFragment(PostDetailFragment.newInstance(post, false, screenName))
    }

    override fun onCommentClicked(post: Post, comment: Comment) {
        openFragment(PostDetailFragment.newInstance(post, false, screenName))
    }

    override fun onMediaClicked(position: Int, media: List<MediaItem>) {
        val urls = media.map { item: MediaItem ->
            when (item) {
                is MediaItem.PhotoItem -> item.url
                is MediaItem.VideoItem -> item.videoUrl
            }
        }
        openFragment(GalleryFragment.newInstance(urls, position))
    }

    override fun onBeforeImageClicked(urls: List<String>) {
        startFragment(GalleryFragment.newInstance(urls, 0))
    }

    override fun onAfterImageClicked(urls: List<String>) {
        startFragment(GalleryFragment.newInstance(urls, 1))
    }

    override fun onCommentDenied(title: Int, message: Int) {
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(R.string.community_comment_denied_ok)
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
            viewModel.unlovePost(post.id ?: "")
        } else {
            viewModel.lovePost(post.id ?: "")
        }
        data.observe(this) { resource -> onLoveResult(post, resource) }
    }

    override fun onCommentsIconClicked(post: Post) {
        openFragment(PostDetailFragment.newInstance(post, true, screenName))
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
        viewModel.uploadPost(post, "Community - Compose")
            .observe(viewLifecycleOwner, createPostObserver())
    }
    // endregion

    // region Admin actions
    private fun showGroupMenu() {
        val popup = QMUIPopup(requireContext(), 1)
        val menus = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = popup.generateLayoutParam(
                DimenUtils.dp2px(requireContext(), 150),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val membersTV = createMenuItem(R.string.text_members)
        membersTV.setOnClickListener { onMembersMenuClick(popup) }
        menus.addView(membersTV)

        when {
            UserSettings.getInstance().userId == group!!.ownerId -> {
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
        popup.setContentView(menus)
        popup.setAnimStyle(2)
        popup.show(menuButton)
    }

    private fun onMembersMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        startFragment(GroupMembersFragment.newInstance(group?.id ?: groupId))
    }

    private fun onEditGroupMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        group?.let { startFragmentForResult(CreateGroupFragment.newInstance(it), 10) }
    }

    private fun onDeleteGroupMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        deleteGroup()
    }

    private fun onLeaveMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        showLeaveGroupDialog()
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
            viewModel.setEditingPost(post)
            openFragment(ShareFragment.newInstance())
            EventBus.getDefault().post(
                CommunityEvents.PostEvent(
                    CommunityEvents.Status.UPDATE,
                    post
                )
            )
        } else {
            openFragment(PostDetailFragment.newInstanceForComment(post, comment, screenName))
        }
    }

    private fun showReportDialog(post: Post, comment: Comment?) {
        val userName = comment?.user?.username ?: post.user?.username
        val userId = comment?.user?.id ?: post.user?.id
        val postId = comment?.id ?: post.id
        DialogUtils.showReportDialog(
            requireContext(), userName
        ) { _: MaterialDialog, _: DialogAction -> reportAbuse(userId, postId, comment, post) }
    }

    private fun reportAbuse(userId: String?, postId: String?, comment: Comment?, post: Post) {
        viewModel.reportAbuse(userId ?: "", postId).observe(this) { resource ->
            onReportResult(comment, post, resource)
        }
    }

    private fun showDeleteDialog(post: Post, comment: Comment?) {
        DialogUtils.showDeleteDialog(
            requireContext(), comment == null
        ) { _: MaterialDialog, _: DialogAction -> deletePostOrComment(comment, post) }
    }

    private fun blockUserFromPost(post: Post, comment: Comment?) {
        val userId = comment?.user?.id ?: post.user?.id
        val name = comment?.user?.username ?: post.user?.username
        showBlockConfirmation(userId, name, comment != null)
    }

    private fun showBlockConfirmation(userId: String?, name: String?, isFromComment: Boolean) {
        DialogUtils.showBlockDialog(
            requireContext(), name
        ) { _: MaterialDialog, _: DialogAction -> onBlockUserConfirmed(userId, isFromComment) }
    }

    private fun onBlockUserConfirmed(userId: String?, isFromComment: Boolean) {
        viewModel.blockUser(userId ?: "").observe(this) { resource ->
            onBlockResult(isFromComment, resource)
        }
    }

    private fun showUnfollowConfirmation(userId: String?, name: String?, isFromPost: Boolean) {
        DialogUtils.showUnfollowDialog(
            requireContext(), name
        ) { _: MaterialDialog, _: DialogAction -> onUnfollowConfirmed(userId, isFromPost) }
    }

    private fun onUnfollowConfirmed(userId: String?, isFromPost: Boolean) {
        viewModel.unfollowUser(userId ?: "").observe(this) { resource ->
            onUnfollowResult(userId, isFromPost, resource)
        }
    }

    private fun followUser(userId: String?, isFromPost: Boolean) {
        viewModel.followUser(userId ?: "").observe(this) { resource ->
            onFollowResult(userId, isFromPost, resource)
        }
    }

    private fun showCloseCommentsDialog(post: Post) {
        DialogUtils.showCloseCommentsDialog(
            requireContext()
        ) { _: MaterialDialog, _: DialogAction -> onCloseCommentsConfirmed(post) }
    }

    private fun onCloseCommentsConfirmed(post: Post) {
        viewModel.closeComments(post.id ?: "").observe(this) { resource ->
            onCloseCommentsResult(post, resource)
        }
    }

    private fun showUnblockConfirmation(post: Post, comment: Comment?) {
        val blockName = if (comment == null) post.user?.username else comment.user?.username
        DialogUtils.showUnblockDialog(
            requireContext(), blockName
        ) { _: MaterialDialog, _: DialogAction -> onUnblockConfirmed(post, comment) }
    }

    private fun onUnblockConfirmed(post: Post, comment: Comment?) {
        val blockUserId = if (comment == null) post.user?.id else comment.user?.id
        viewModel.unblockUser(blockUserId ?: "").observe(this) { resource ->
            onUnblockResult(resource)
        }
    }

    private fun showDeleteGroupReasonDialog() {
        val groupDesc = "Please tell us why you are deleting this group.\r\n\r\n" +
            """
            Group id: ${group?.id}
            
            """.trimIndent() +
            """
            Group name: ${group?.name}
            
            
            
            """.trimIndent()
        val activity = requireActivityQMUI()
        val context = requireContext()
        ShareHelper.sendEmail(
            activity,
            "android-support@" + context.emailDomain(),
            "Delete Group", groupDesc, null
        )
    }

    private fun pinPost(post: Post) {
        viewModel.pinPost(post.id ?: "").observe(this) { resource ->
            onPinResult(post, resource)
        }
    }

    private fun showUnpinDialog(post: Post) {
        DialogUtils.showUnpinDialog(
            requireContext()
        ) { _: MaterialDialog, _: DialogAction -> onUnpinConfirmed(post) }
    }

    private fun onUnpinConfirmed(post: Post) {
        viewModel.unpinPost(post.id ?: "").observe(this) { resource ->
            onUnpinResult(post, resource)
        }
    }

    private fun deletePostOrComment(comment: Comment?, post: Post) {
        @Suppress("UNCHECKED_CAST")
        val data = (if (null == comment) viewModel.deletePost(post, screenName)
        else viewModel.deleteComment(comment, screenName)) as LiveData<Resource<*>>
        data.observe(this) { resource ->
            onDeleteResult(comment, post, resource)
        }
    }

    private fun createPostObserver(): Observer<Resource<Post>> {
        return Observer { resource -> onPostsResult(resource) }
    }

    private fun onPostsResult(resource: Resource<Post>) {
        val data: Post? = resource.data
        // Only posts that belong to this group are handled.
        if (data?.groupId.isNullOrEmpty() || data?.groupId != groupId) {
            if (data?.group == null || data?.group?.id != group?.id) {
                return
            }
        }
        when (resource.status) {
            Status.LOADING -> {
                val post: Post = data ?: return
                mPostAdapter.addUploadingPost(post)
                // Check if it is a new post.
                trackNewPost = post.id.isNullOrEmpty()
            }

            Status.SUCCESS -> {
                if (data != null) {
                    mPostAdapter.updateUploadingPost(data)
                    if (trackNewPost) {
                        AnalyticsTracker.trackPostCreated(data)
                        val recipeId = data.media?.recipe?.id
                        if (recipeId != null) {
                            CommunityHelper.logger().log(
                                AnalyticsEvent.RecipePost(recipeId, data.id ?: "", false)
                            )
                        } else {
                            val spoonacularId = data.media?.spoonacularRecipe?.id
                            if (spoonacularId != null) {
                                CommunityHelper.logger().log(
                                    AnalyticsEvent.RecipePost(spoonacularId, data.id ?: "", true)
                                )
                            }
                        }
                    }
                }
                viewModel.resetUpload()
            }

            Status.ERROR -> {
                val post: Post = data ?: return
                mPostAdapter.updateUploadingPost(post)
                val snackBar = Snackbar
                    .make(
                        sflRefresh,
                        getString(R.string.content_failed_upload), Snackbar.LENGTH_LONG
                    )
                    .setAction(
                        getString(R.string.text_retry).uppercase(Locale.ROOT)
                    ) { onRetryUpload(post) }
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.error_background
                        )
                    )
                    .setTextColor(Color.WHITE)
                    .setActionTextColor(Color.WHITE)

                val view: View = snackBar.view
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                params.topMargin = DensityUtils.dp2px(requireContext(), 50)
                view.layoutParams = params

                snackBar.setAnimationMode(1)
                snackBar.show()
            }

            else -> {}
        }
    }

    private fun onFollowResult(userId: String?, isFromPost: Boolean, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showLoading(1, "Loading...")
            }

            Status.SUCCESS -> {
                hideLoading()
                showToast("Follow success!")
                EventBus.getDefault().post(CommunityEvents.FollowEvent(userId, true))
                AnalyticsTracker.trackUserFollowed(if (isFromPost) "Comment" else "Group Profile")
            }

            Status.ERROR -> {
                hideLoading()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onUnfollowResult(userId: String?, isFromPost: Boolean, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showLoading(1, "Loading...")
            }

            Status.SUCCESS -> {
                hideLoading()
                showToast("Unfollow success!")
                EventBus.getDefault().post(CommunityEvents.FollowEvent(userId, false))
                AnalyticsTracker.trackUserUnfollowed(if (isFromPost) "Comment" else "Group Profile")
            }

            Status.ERROR -> {
                hideLoading()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onBlockResult(isFromComment: Boolean, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showLoading(1, "Loading...")
            }

            Status.SUCCESS -> {
                hideLoading()
                showToastRes(R.string.block_user_success)
                AnalyticsTracker.trackUserBlocked(if (isFromComment) "Comment" else "Group Profile")
            }

            Status.ERROR -> {
                hideLoading()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onUnblockResult(resource: Resource<*>?) {
        if (resource == null) return
        when (resource.status) {
            Status.START -> {
                showLoading(1, getString(R.string.loading))
            }

            Status.SUCCESS -> {
                hideLoading()
                showToastRes(R.string.unblock_user_success)
            }

            Status.ERROR -> {
                hideLoading()
                showToast(Strings.nullToEmpty(resource.message))
            }

            else -> {}
        }
    }

    private fun onReportResult(comment: Comment?, post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showLoading(1, "Loading...")
            }

            Status.SUCCESS -> {
                hideLoading()
                showToast("Report success!")
                AnalyticsTracker.trackAbuseReported(
                    if (comment != null) "Comment" else "Group Profile",
                    post.id ?: "",
                    post.user?.id ?: ""
                )
            }

            Status.ERROR -> {
                hideLoading()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onCloseCommentsResult(post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showLoading(1, "Closing...")
            }

            Status.SUCCESS -> {
                post.commentClosed = true
                mPostAdapter.updatePost(post)
                hideLoading()
                showToast("Close success!")
                AnalyticsTracker.trackCommentsClosed(post, "Group Profile")
            }

            Status.ERROR -> {
                hideLoading()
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

    private fun onFavoriteResult(post: Post, resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (resource.data as PostResponse? == null) return
                post.isFavorite = !post.isFavorite
                mPostAdapter.updatePost(post)
            }

            Status.ERROR -> {
                showMessage(resource.message)
            }

            else -> {}
        }
    }

    private fun onUserProfileResult(resource: Resource<User>) {
        val user = resource.data
        if (user != null) {
            openFragment(UserProfileFragment.newInstance(user, screenName))
        } else if (resource.status != Status.LOADING) {
            Toast.makeText(requireContext(), R.string.not_found_user, Toast.LENGTH_LONG).show()
        }
    }

    private fun onLeaveResult(resource: Resource<*>) {
        when (resource.status) {
            Status.START, Status.LOADING -> {
                showLoading(1, "Leaving...")
            }

            Status.SUCCESS -> {
                group?.isJoined = false
                EventBus.getDefault().post(
                    CommunityEvents.GroupEvent(
                        CommunityEvents.Status.UPDATE,
                        group
                    )
                )
                hideLoading()
                popSelf()
            }

            Status.ERROR -> {
                resource.message?.let { showToast(it) }
                hideLoading()
            }

            else -> {}
        }
    }

    private fun onJoinResult(user: User, resource: Resource<*>) {
        when (resource.status) {
            Status.START, Status.LOADING -> {
                showLoading(1, "Join...")
            }

            Status.SUCCESS -> {
                val joined = group
                if (joined != null && joined.isPublic) {
                    joined.isJoined = true
                    mPostAdapter.setJoined(true)
                    EventBus.getDefault().post(CommunityEvents.GroupEvent(CommunityEvents.Status.UPDATE, group))
                    loadGroup(group?.id, false)
                }
                val task = ChecklistTask.JOIN_COMMUNITY
                if (!user.hasCompleteTask(task)) {
                    if (UserSettings.getInstance().isChecklistEnabled()) {
                        startFragment(JoinGroupSuccessFragment.newInstance())
                        return
                    }
                    EventBus.getDefault().post(HomeEvents.CompleteTaskEvent(task))
                }
            }

            Status.ERROR -> {
                resource.message?.let { showToast(it) }
                hideLoading()
            }

            else -> {}
        }
    }

    private fun onPinResult(post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showLoading(1, "Loading...")
            }

            Status.SUCCESS -> {
                hideLoading()
                showToast("Pin success!")
                post.pinInGroup = true

                // Notify Post in other place.
                EventBus.getDefault().post(CommunityEvents.PinEvent(post))
                EventBus.getDefault().post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, post))
                AnalyticsTracker.trackPostPinned(post, "Group Profile", true)
            }

            Status.ERROR -> {
                hideLoading()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onUnpinResult(post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showLoading(1, "Loading...")
            }

            Status.SUCCESS -> {
                hideLoading()
                showToast("Unpin success!")
                post.pinInGroup = false

                // Notify Post in other place.
                EventBus.getDefault().post(CommunityEvents.PinEvent(post))
                EventBus.getDefault().post(CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, post))
                AnalyticsTracker.trackPostPinned(post, "Group Profile", false)
            }

            Status.ERROR -> {
                hideLoading()
                showToast(Strings.nullToEmpty(resource?.message))
            }

            else -> {}
        }
    }

    private fun onDeleteResult(comment: Comment?, post: Post, resource: Resource<*>?) {
        when (resource?.status) {
            Status.START -> {
                showLoading(1, "Deleting...")
            }

            Status.SUCCESS -> {
                hideLoading()
                if (null == comment) {
                    EventBus.getDefault()
                        .post(CommunityEvents.PostEvent(CommunityEvents.Status.DELETE, post))
                } else {
                    // Delete item.
                    mPostAdapter.removeComment(post, comment)
                }
            }

            Status.ERROR -> {
                hideLoading()
                showToast(Strings.nullToEmpty(resource?.message))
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
        ) { status: ProfileHelper.ProfileStatus? -> onAddMediaAction(checkProFeature, status) }
    }

    private fun onAddMediaAction(checkProFeature: Boolean, action: ProfileHelper.ProfileStatus?) {
        when (action) {
            ProfileHelper.ProfileStatus.SUCCESS -> {
                if (checkProFeature) {
                    val dialog = AddMediaBottomSheet.newInstance(
                        "Community - Feed",
                        AddMediaBottomSheet.Option.NONE, true
                    )
                    dialog.setOnAttachMediaListener(this)
                    dialog.show(childFragmentManager, "dialog")
                } else {
                    groupId?.let { viewModel.selectGroup(it) }
                    openFragment(ShareFragment.newInstance())
                }
            }

            ProfileHelper.ProfileStatus.INCOMPLETE -> {
                openFragment(MyProfileFragment.newInstance())
            }

            ProfileHelper.ProfileStatus.NON_PRO -> {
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
        tv.layoutParams = LinearLayout.LayoutParams(DimenUtils.dp2px(requireContext(), 150), LinearLayout.LayoutParams.WRAP_CONTENT)
        tv.setPadding(
            DimenUtils.dp2px(requireContext(), 16),
            DimenUtils.dp2px(requireContext(), 14),
            0,
            DimenUtils.dp2px(requireContext(), 14)
        )
        tv.setText(text)
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_unselected_welcome))
        return tv
    }

    private fun createDivider(): View {
        val divider = View(requireContext())
        divider.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtils.dp2px(requireContext(), 1) / 2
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
