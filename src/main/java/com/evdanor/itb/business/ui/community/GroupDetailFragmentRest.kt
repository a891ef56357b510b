// GroupDetailFragment's members that call what no file holds (the video pick, uploads, a scroll listener's dismissTransientUi,
// the checklist's UserSettings.isChecklistEnabled: JoinGroupSuccessFragment builds), verbatim; in their place each fails with an error.
// Their imports: android.Manifest, android.view.Gravity,
// android.widget.FrameLayout, androidx.lifecycle.Observer,
// com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment, ...ui.setting.MyProfileFragment,
// ...ui.tracker.TrackRecipeFragment, ...ui.upgradepro.UpgradeProFragment,
// com.evdanor.itb.common.ext.openFragment, com.evdanor.itb.common.utils.{DensityUtils, MealTimeUtils,
// PermissionHelper, ProfileHelper, UserSettings}, ...utils.analytics.AnalyticsEvent,
// com.google.android.material.snackbar.Snackbar, helper.PostDataHelper, org.joda.time.DateTime,
// org.koin.android.ext.android.inject, java.util.Locale. Not compiled (sources-out.txt).
    private val lazyDataHelper: PostDataHelper by inject()

    // setupRecyclerView, before the header's click listener:
        rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    dismissTransientUi()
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

    override fun onAttachVideo() {
        MediaPickerHelper.pickVideo(this)
    }


    override fun onCancelUpload(post: Post) {
        mPostAdapter.removeUploadingPost()
        viewModel.resetUpload()
    }


    override fun onRetryUpload(post: Post) {
        viewModel.uploadPost(post, "Community - Compose")
            .observe(viewLifecycleOwner, createPostObserver())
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



    // onJoinResult, before posting the task's completion:
                    if (UserSettings.getInstance().isChecklistEnabled()) {
                        startFragment(JoinGroupSuccessFragment.newInstance())
                        return
                    }
