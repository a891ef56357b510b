// HomeTrackerScrollFragment parts whose classes are not in the build yet: the navigation drawer
// (NavigationActivity), CategoryUiModel, the unsynced-data observers (HomeViewModel.getUnsynced*, sync part),
// the checklist swipe (SwipeItemHelper), the meal plan card (loadMealPlan, mealPlanStates, trackMeals,
// toggleMealTracked), the pro milestone and the subscription restore. Each moves back into
// HomeTrackerScrollFragment.kt when its classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.utils.SwipeItemHelper

    private var fragmentStartListener: CategoryUiModel? = null

    override fun onResume() {
        super.onResume()
        homeViewModel.checkProMilestone()
    }


        mIvProfile.setOnClickListener { v: View? ->
            (activity as? NavigationActivity)?.setDrawerEnabled()
        }

        // Any change in an unsynced set starts a pending sync; the observers are bound to the
        // activity, not the view.
        homeViewModel.getUnsyncedActivities(userId).observe(requireActivity()) { homeViewModel.syncPendingData() }
        homeViewModel.getUnsyncedChecks(userId).observe(requireActivity()) { homeViewModel.syncPendingData() }
        homeViewModel.getUnsyncedFoods(userId).observe(requireActivity()) { homeViewModel.syncPendingData() }
        homeViewModel.getUnsyncedGlobalActions(userId).observe(requireActivity()) { homeViewModel.syncPendingData() }
        homeViewModel.getUnsyncedProgress(userId).observe(requireActivity()) { homeViewModel.syncPendingData() }
        homeViewModel.getUnsyncedTrackerItems(userId).observe(requireActivity()) { homeViewModel.syncPendingData() }
        homeViewModel.getUnsyncedRecipes(userId).observe(requireActivity()) { homeViewModel.syncPendingData() }

        val swipeItemHelper = SwipeItemHelper()
        swipeItemHelper.setOnItemSwipeListener { position -> trackerAdapter?.onItemSwiped(position) }
        ItemTouchHelper(swipeItemHelper).attachToRecyclerView(mRvContainer)

        trackerAdapter?.setOnMealPlanClickListener { state -> toggleMealTracked(this, state) }

        homeViewModel.progress.observe(viewLifecycleOwner) { trackerAdapter?.setProgress(it) }
        homeViewModel.mealPlanStates.observe(viewLifecycleOwner) { trackerAdapter?.setMealPlanStates(it) }

        homeViewModel.loadMealPlan(this.user) { mealPlan -> trackerAdapter?.setMealPlan(mealPlan) }


        homeViewModel.streakMilestone.observe(viewLifecycleOwner) { trackerAdapter?.setStreakMilestone(it) }

    fun setOnFragmentStartListener(view: CategoryUiModel) {
        fragmentStartListener = view
    }


        // Restore latest subscription
        homeViewModel.subscriptionRepository.restore()
            .observe(viewLifecycleOwner) {
                // Refreshes pro views from the cached user after the restore result arrives.
                userSettingsViewModel.getUser()?.let { refreshProViews(it) }
            }

        @JvmStatic
        fun toggleMealTracked(
            fragment: HomeTrackerScrollFragment,
            state: MealState
        ) {
            // A selected meal is being removed; an unselected one is being tracked.
            val message = fragment.getString(if (state.isSelected) R.string.removing else R.string.saving)
            val success = fragment.getString(if (state.isSelected) R.string.removed else R.string.text_tracked)

            // Only one loading dialog at a time; if one is already showing it stays, with its
            // earlier message.
            if (fragment.tipDialog?.isShowing != true) {
                fragment.tipDialog = QMUITipDialog.Builder(fragment.requireContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(message)
                    .create()
                    .apply {
                        show()
                    }
            }

            fragment.homeViewModel.trackMeals(state, fragment.user, fragment.trackerDate) { result ->
                fragment.tipDialog?.dismiss()
                result.onSuccess { fragment.showToast(success) }
                    .onFailure { fragment.showToast(it.message ?: "") }
            }
        }

// the water card's goal feedback (WaterTrackAdapter has no goal listener yet)
        trackerAdapter?.setOnWaterGoalReachedListener { waterGoalFeedbackView.playAnimation() }
