// HomeTrackerScrollFragment parts whose classes are not in the build yet: the navigation drawer
// (NavigationActivity), the unsynced-data observers (HomeViewModel.getUnsynced*, sync part),
// the meal plan card's loadMealPlan (HomeTrackerAdapter has no setMealPlan;
// the card reads mealPlanStates) and the pro milestone. Each moves back into
// HomeTrackerScrollFragment.kt when its classes build. Not compiled (sources-out.txt).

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


        homeViewModel.progress.observe(viewLifecycleOwner) { trackerAdapter?.setProgress(it) }

        homeViewModel.loadMealPlan(this.user) { mealPlan -> trackerAdapter?.setMealPlan(mealPlan) }


        homeViewModel.streakMilestone.observe(viewLifecycleOwner) { trackerAdapter?.setStreakMilestone(it) }



// the water card's goal feedback (WaterTrackAdapter has no goal listener yet)
        trackerAdapter?.setOnWaterGoalReachedListener { waterGoalFeedbackView.playAnimation() }
