/*
 * Routes the activity card's actions on the progress screen to new fragments opened from the held
 * ProgressActivityFragment. onStart picks a destination from the view model's activity source.
 * openTracker posts a tracking event through EventBus before opening the activity list for the
 * current time.
 */
package com.evdanor.itb.business.ui.progress;

import navigation.FragmentNavigationKt;
import kotlin.jvm.internal.Intrinsics;
import com.evdanor.itb.business.ui.home.HomeSettingFragment;
import com.evdanor.itb.business.ui.tracker.ActivityListFragment;
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment;
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragmentFactory;
import com.evdanor.itb.common.eventbus.TrackEvents;
import com.evdanor.itb.common.utils.SearchSource;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public final class ProgressActivityClickListener implements ProgressWeightNavigator {
    public final ProgressActivityFragment fragment;

    public ProgressActivityClickListener(ProgressActivityFragment progressActivityFragment) {
        this.fragment = progressActivityFragment;
    }

    @Override
    public final void onStart() {
        // Intrinsics.areEqual accepts a null source. A FITBIT source opens HomeSettingFragment,
        // while null and every other source open the upgrade screen with the Fitbit feature
        // highlighted.
        if (Intrinsics.areEqual(this.fragment.getViewModel().getActivitySource(), SearchSource.FITBIT)) {
            FragmentNavigationKt.startFragment(this.fragment, new HomeSettingFragment());
        } else {
            UpgradeProFragmentFactory factory = UpgradeProFragmentFactory.INSTANCE;
            UpgradeProFragment.FeatureDisplayMode.FeatureHighlight highlight = new UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.FITBIT);
            FragmentNavigationKt.startFragment(this.fragment,
                    androidx.media3.datasource.cache.a_2.h(factory, highlight, "displayMode",
                    "Progress - Activity - Connect Fitbit", highlight));
        }
    }

    @Override
    public final void openTracker() {
        // The event is posted sticky before navigation, so a subscriber that registers after the
        // post still receives it.
        EventBus.getDefault().postSticky(new TrackEvents.ActivityTrackingEvent("Progress"));
        DateTime time = DateTime.now();
        ActivityListFragment activityListFragment = ActivityListFragment.Companion.newInstance(time, "Progress - Activity");
        FragmentNavigationKt.startFragment(this.fragment, activityListFragment);
    }
}
