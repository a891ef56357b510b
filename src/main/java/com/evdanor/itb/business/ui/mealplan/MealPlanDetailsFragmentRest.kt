// MealPlanDetailsFragment parts whose classes are not in the build yet: of the comment bar's @mention and #tag lists (the
// lists, their sizing and the input's lookups are in; the sizing's registration on resume and pause is not: the app bar
// here is the screen's own root, which under the test host never matches the window's visible frame, so each layout
// set the lists' params again and the screen never came to rest) the other version's mentions delegate (mealplansupport.AtMentionsDelegate,
// the view model's communityDelegate); the view model's post and comment streams, and the summary's action row
// (MealPlanActionAdapter is another version's adapter: mealplanitems.ListItem), which no file holds.
// Each moves back into MealPlanDetailsFragment.kt when its classes build. Not compiled (sources-out.txt).
    // ---- lines 114-114 of MealPlanDetailsFragment.kt ----
    private var mealPlanActionAdapter: MealPlanActionAdapter? = null
    // ---- lines 380-388 of MealPlanDetailsFragment.kt ----
        // Observers
        viewModel.communityDelegate.mentionsLiveData()?.removeObservers(viewLifecycleOwner)

    // ---- lines 432-442 of MealPlanDetailsFragment.kt ----
        if (!this.isDetached) {
            // The listener is attached 300 ms after resume, so layout passes in that window do not
            // resize the tag lists. onPause removes it again.
            binding.appbarLayout.postDelayed({
                binding.appbarLayout.viewTreeObserver
                    .addOnGlobalLayoutListener(globalLayoutListener)
            }, 300L)
        }

    override fun onPause() {
        super.onPause()
        binding.appbarLayout.viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListener)
    }
        // Observers
        viewModel.communityDelegate.mentionsLiveData()?.observe(viewLifecycleOwner) { }
    // ---- lines 561-574 of MealPlanDetailsFragment.kt ----
                mealPlanActionAdapter = MealPlanActionAdapter { action ->
                    when (action) {
                        MealPlanAction.SHOPPING -> {
                            // The shopping action switches to the grocery tab (position 2), and
                            // community switches to the posts tab (position 1).
                            tabLayout.getTabAt(2)?.select()
                        }

                        MealPlanAction.COMMUNITY -> {
                            tabLayout.getTabAt(1)?.select()
                        }
                    }
                }

    // ---- lines 695-698 of MealPlanDetailsFragment.kt ----
        viewModel.isOverviewEmpty.observe(viewLifecycleOwner) {
            mealPlanActionAdapter?.setGroceryEmpty(it)
        }

    // ---- lines 703-732 of MealPlanDetailsFragment.kt ----
        viewModel.postData.observe(viewLifecycleOwner) { post ->
            mealPlanPostsAdapter?.setPost(post)
        }

        viewModel.commentData.observe(viewLifecycleOwner) { comments ->
            mealPlanPostsAdapter?.setComments(comments)
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.swLayout.isRefreshing = it
        }

        viewModel.commentCount.observe(viewLifecycleOwner) { count ->
            binding.header.tvCommentsCount.text = count.formatThousands()
        }

        viewModel.postDeleted.observe(viewLifecycleOwner) {
            // Once the post is deleted, the comment box is hidden.
            binding.viewComment.root.hide()
        }

        viewModel.scrollToCommentPosition.observe(viewLifecycleOwner) { position ->
            binding.rvItems.smoothScrollToPosition(position)
        }

    // ---- lines 737-739 of MealPlanDetailsFragment.kt ----
        viewModel.sectionHeaderVisible.observe(viewLifecycleOwner) {
            binding.tvSectionHeader.isVisible = it
        }
