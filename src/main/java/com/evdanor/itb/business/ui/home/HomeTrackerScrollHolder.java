/*
 * Wraps one HomeTrackerScrollFragment reference in an immutable holder, set once by its
 * constructor.
 */
package com.evdanor.itb.business.ui.home;

public final class HomeTrackerScrollHolder {

    public final HomeTrackerScrollFragment fragment;

    public HomeTrackerScrollHolder(HomeTrackerScrollFragment fragment) {
        this.fragment = fragment;
    }
}
