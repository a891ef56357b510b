package com.evdanor.itb.business.ui.home;

import tracker.HomeTrackerScrollCallback;

/**
 * Keeps the owning fragment and declares no callback overrides of its own.
 */
public final class HomeTrackerScrollListener implements HomeTrackerScrollCallback {

    public final HomeTrackerScrollFragment fragment;

    public HomeTrackerScrollListener(HomeTrackerScrollFragment fragment) {
        this.fragment = fragment;
    }
}
