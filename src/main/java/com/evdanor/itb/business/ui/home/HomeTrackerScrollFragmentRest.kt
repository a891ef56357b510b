// HomeTrackerScrollFragment parts whose classes are not in the build yet:
// the meal plan card's loadMealPlan (HomeTrackerAdapter has no setMealPlan;
// the card reads mealPlanStates) and the pro milestone. Each moves back into
// HomeTrackerScrollFragment.kt when its classes build. Not compiled (sources-out.txt).

    override fun onResume() {
        super.onResume()
        homeViewModel.checkProMilestone()
    }





        homeViewModel.progress.observe(viewLifecycleOwner) { trackerAdapter?.setProgress(it) }

        homeViewModel.loadMealPlan(this.user) { mealPlan -> trackerAdapter?.setMealPlan(mealPlan) }


        homeViewModel.streakMilestone.observe(viewLifecycleOwner) { trackerAdapter?.setStreakMilestone(it) }



// the water card's goal feedback (WaterTrackAdapter has no goal listener yet)
        trackerAdapter?.setOnWaterGoalReachedListener { waterGoalFeedbackView.playAnimation() }
