// GroupDetailFragment's members whose classes are not in the build yet (the media picker and transcoding,
// the invite sheet, the composer, the post menu's dialogs, the members and edit screens, uploads, the checklist's
// join screen), verbatim; in their place each fails with an error until it moves back. Not compiled
// (sources-out.txt).
    private val lazyDataHelper: PostDataHelper by inject()

    private val lazyPhotoPicker: PhotoPicker by inject()

    private val lazyTranscodingHelper: TranscodingHelper by inject()

    private lateinit var transcodingProgressDialog: TranscodingProgressDialog

    private var inviteDialog: InviteBottomFragment? = null

        // Setup transcoding dialog.
        transcodingProgressDialog = TranscodingProgressDialog(requireContext())
        transcodingProgressDialog.setOnCancelListener {
            onTranscodingDismissed(it)
        }

    private fun onTranscodingDismissed(di: DialogInterface) {
        lazyTranscodingHelper.cancel()
    }

        PermissionHelper.requestOnClick(
            requireActivityQMUI(),
            shareButton,
            { granted: Boolean -> showInviteOrShare(granted) },
            Manifest.permission.READ_CONTACTS
        )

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

        rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    dismissTransientUi()
                }
            }
        })
        mPostAdapter.setOnHeaderClickListener(object : PostAdapter.OnHeaderClickListener {

        mPostAdapter.setOnHeaderClickListener(object : PostAdapter.OnHeaderClickListener {
            override fun onHeaderClick(checkProFeature: Boolean) {
                if (viewModel.canCompose()) {
                    showMediaPicker(checkProFeature)
                }
            }
        })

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

    override fun onAtTagClicked(atTag: String) {
        EventManager.track(AnalyticsEvent.MentionClick)
        viewModel.findUserByName(atTag).observe(viewLifecycleOwner) { resource -> onUserProfileResult(resource) }
    }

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

    override fun onCommentDenied(title: Int, message: Int) {
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(R.string.community_comment_denied_ok)
            .show()
    }

    override fun onLoveClicked(post: Post) {
        val data = if (post.isLove) {
            viewModel.unlovePost(post.id ?: "")
        } else {
            viewModel.lovePost(post.id ?: "")
        }
        data.observe(this) { resource -> onLoveResult(post, resource) }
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

    private fun onMembersMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        startFragment(GroupMembersFragment.newInstance(group?.id ?: groupId))
    }

    private fun onEditGroupMenuClick(popup: QMUIPopup) {
        popup.dismiss()
        group?.let { startFragmentForResult(CreateGroupFragment.newInstance(it), 10) }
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


    // onJoinResult, before posting the task's completion:
                    if (UserSettings.getInstance().isChecklistEnabled()) {
                        startFragment(JoinGroupSuccessFragment.newInstance())
                        return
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
