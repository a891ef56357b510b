package com.evdanor.itb.business.ui.home;

import app.codeless.AppUtils;
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansFragment;

import tracker.HomeTrackerScrollCallback;

/**
 * Keeps the owning fragment; the meal plan card's see-detail opens the meal plans screen.
 */
public final class HomeTrackerScrollListener implements HomeTrackerScrollCallback {

    public final HomeTrackerScrollFragment fragment;

    public HomeTrackerScrollListener(HomeTrackerScrollFragment fragment) {
        this.fragment = fragment;
    }

    /** The meal plans screen, whose first tab is the followed plan. */
    @Override
    public void navigateToMealPlan() {
        AppUtils.INSTANCE.startFragment(fragment, new HomeMealPlansFragment());
    }
}
