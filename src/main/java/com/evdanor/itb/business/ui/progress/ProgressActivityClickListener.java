package com.evdanor.itb.business.ui.progress;

import navigation.AppUtils;
import compare.ObjectUtils;
import com.evdanor.itb.business.ui.home.HomeSettingFragment;
import com.evdanor.itb.business.ui.tracker.ActivityListFragment;
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment;
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragmentFactory;
import com.evdanor.itb.common.eventbus.TrackEvents;
import com.evdanor.itb.common.utils.SearchSource;
import app.checklist.ActivityListFactory;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Navigation for the activity progress card, used through the ProgressWeightNavigator callbacks.
 */
public final class ProgressActivityClickListener implements ProgressWeightNavigator {
    public final ProgressActivityFragment fragment;

    public ProgressActivityClickListener(ProgressActivityFragment progressActivityFragment) {
        this.fragment = progressActivityFragment;
    }

    @Override
    public final void onStart() {
        ProgressActivityFragmentCompanion companion = ProgressActivityFragment.Companion;
        // When the activity source is already Fitbit, onStart opens home settings. Otherwise it
        // opens the upgrade screen with Fitbit highlighted, tagged "Progress - Activity - Connect
        // Fitbit".
        if (ObjectUtils.areEqual(this.fragment.getViewModel().getActivitySource(), SearchSource.FITBIT)) {
            AppUtils.startFragment(this.fragment, new HomeSettingFragment());
        } else {
            UpgradeProFragmentFactory factory = UpgradeProFragment.Companion;
            UpgradeProFragment.FeatureDisplayMode.FeatureHighlight highlight = new UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.FITBIT);
            AppUtils.startFragment(this.fragment,
                    androidx.media3.datasource.cache.a_2.h(factory, highlight, "displayMode",
                    "Progress - Activity - Connect Fitbit", highlight));
        }
    }

    @Override
    public final void openTracker() {
        // A sticky post reaches subscribers that register after this call, such as the screen
        // opened below.
        EventBus.getDefault().postSticky(new TrackEvents.ActivityTrackingEvent("Progress"));
        DateTime time = DateTime.now();
        // The activity list opens at the current time, with "Progress - Activity" as its source.
        ActivityListFragment activityListFragment = ActivityListFactory.newInstance(time, "Progress - Activity");
        AppUtils.startFragment(this.fragment, activityListFragment);
    }
}
