// TrackFoodMenuFragment's reset of the analytics origin during onboarding, waiting for SettingsManager's
// isOnboarding and AnalyticsState, which no file holds (and no file reads the origin). It moves back
// into TrackFoodMenuFragment.java (same place) when they build. Not compiled (sources-out.txt).
// initClick, at its end:
        if (SettingsManager.getInstance().isOnboarding()) {
            AnalyticsState.Companion.setOrigin(null);
        }
