package tracker

/**
 * The listener of the tracker's meal plan section (MealPlanAdapter); the tracker screen's is HomeTrackerScrollListener,
 * which takes this default: the plan's detail opens from the meal plan screens, which join here as they build.
 */
interface HomeTrackerScrollCallback {
    fun navigateToMealPlan() {}
}
