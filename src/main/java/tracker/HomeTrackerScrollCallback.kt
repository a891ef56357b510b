package tracker

/**
 * The listener of the tracker's meal plan section (MealPlanAdapter); the tracker screen's is HomeTrackerScrollListener,
 * whose see-detail opens the meal plans screen.
 */
interface HomeTrackerScrollCallback {
    fun navigateToMealPlan() {}
}
