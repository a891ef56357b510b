// MealPlanDetailsFragment parts whose classes are not in the build yet: of the plan's discussion (its list, comment bar
// and send, its quick responses, the post and follow events and the comment paging listener are in) the comment bar's
// @mention and #tag lists; the view model's post and comment streams), the summary's action row (MealPlanActionAdapter is another
// version's adapter: mealplanitems.ListItem) and the supertypes mealplansupport.AtMentionsDelegate and LoveAnimationListener,
// which no file holds (the see-more description is back in MealPlanDetailsFragment.kt). Each moves back into MealPlanDetailsFragment.kt when its classes build.
// Not compiled (sources-out.txt).
    // ---- lines 114-114 of MealPlanDetailsFragment.kt ----
    private var mealPlanActionAdapter: MealPlanActionAdapter? = null
    // ---- lines 126-135 of MealPlanDetailsFragment.kt ----
    private val visibleRect = Rect()
    /**
     * Runs on every layout of the app bar, including when the keyboard opens or closes. It
     * re-reads the visible window frame before resizing both tag lists.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.root.getWindowVisibleDisplayFrame(visibleRect)
        adjustTagListHeight(binding.atTagLv)
        adjustTagListHeight(binding.hashTagLv)
    }
    // ---- lines 137-177 of MealPlanDetailsFragment.kt ----
    // Places the tag list between the app bar and the comment box inside the visible window area.
    fun adjustTagListHeight(view: TagListView) {
        val expectedHeight = binding.appbarLayout.height - binding.viewCommentContainer.height
        val visibleHeight = visibleRect.height() - binding.viewCommentContainer.height
        if (expectedHeight != visibleHeight) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Example: app bar 1800 px, comment box 200 px, visible frame 1000 px. expectedHeight
            // is 1600 and visibleHeight is 800, so the list gets an 800 px top margin and 800 px
            // height. When the two heights match, the last params are left as they are.
            params.topMargin = expectedHeight - visibleHeight
            params.height = visibleHeight
            view.layoutParams = params
        }
    }
    // ---- lines 313-324 of MealPlanDetailsFragment.kt ----
    fun updateAtMentions(list: List<CommunityUser>?) {
        // A null list is turned into an empty one for the view, and both cases hide the mention
        // list.
        binding.atTagLv.setMentions(list ?: listOf())
        if (list.isNullOrEmpty()) {
            binding.atTagLv.hide()
        } else {
            binding.atTagLv.show()
        }
        binding.viewComment.evSocialInput.verifySpans()
    }

    // ---- lines 380-388 of MealPlanDetailsFragment.kt ----
    override fun onPause() {
        super.onPause()
        binding.appbarLayout.viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListener)

        // Observers
        viewModel.communityDelegate.mentionsLiveData()?.removeObservers(viewLifecycleOwner)
    }

    // ---- lines 432-442 of MealPlanDetailsFragment.kt ----
        if (!this.isDetached) {
            // The listener is attached 300 ms after resume, so layout passes in that window do not
            // resize the tag lists. onPause removes it again.
            binding.appbarLayout.postDelayed({
                binding.appbarLayout.viewTreeObserver
                    .addOnGlobalLayoutListener(globalLayoutListener)
            }, 300L)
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

    // ---- lines 639-682 of MealPlanDetailsFragment.kt ----
                viewComment.evSocialInput.setOnContentChanged { hashTags, mentions ->
                    updateHashTags(hashTags)
                    updateAtMentions(mentions)
                }

                // At Mentions
                atTagLv.setReverseList(true)
                atTagLv.setOnTagClick {
                    viewComment.evSocialInput.requestFocus()
                }
                atTagLv.setOnCloseClick {
                    atTagLv.hide()
                }

                // Hash Tag
                hashTagLv.setReverseList(true)
                hashTagLv.setOnTagClick {
                    viewComment.evSocialInput.requestFocus()
                }
                hashTagLv.setOnCloseClick {
                    hashTagLv.hide()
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
    // ---- lines 742-761 of MealPlanDetailsFragment.kt ----
    fun updateHashTags(list: List<String>?) {
        // A null list is turned into an empty one for the view, and both cases hide the hashtag
        // list.
        binding.hashTagLv.setTags(list ?: listOf())
        if (list.isNullOrEmpty()) {
            binding.hashTagLv.hide()
        } else {
            binding.hashTagLv.show()
        }
        binding.viewComment.evSocialInput.verifySpans()
    }



