// FoodResultFragment's restaurant rows, waiting for RestaurantFoodFragment (out: see README), which the
// tap opens. createAdapter's listener line and openRestaurant move back into FoodResultFragment.java
// (same place) when RestaurantFoodFragment builds. Not compiled (sources-out.txt).
// createAdapter, after setOnItemClickListener:
        adapter5.setOnRestaurantClickListener(
            restaurant -> openRestaurant(user, restaurant));
// after searchFoods:
    /**
     * Navigate to Restaurant Food, or to the upgrade page without access.
     */
    private void openRestaurant(User user, Restaurant restaurant) {
        // Restaurants open only with restaurant access. Without it, the upgrade page opens with
        // the restaurant guide highlighted.
        if (FeatureUtils.hasAccess(user, FeatureUtils.Feature.RESTAURANT)) {
            navigateTo(RestaurantFoodFragment.newInstance(restaurant.id, restaurant.name, selectedDate, trackType, source, mealPlanAddRemove, mealPlanData));
        } else {
            navigateTo(UpgradeProFragment.newInstance("Results - Restaurants",
                new UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE)));
        }
    }
