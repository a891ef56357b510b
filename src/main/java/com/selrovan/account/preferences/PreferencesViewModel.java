/*
 * Holds the preferences screen's state as one PreferencesViewState in a MutableStateFlow and
 * changes it only by replacing the whole value. Each setter reads the current value, copies every
 * field through its getter, swaps in one new value and sets the result. settings refers to the
 * same flow object as mutableSettings, so both fields read and write one state.
 */
package com.selrovan.account.preferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public class PreferencesViewModel extends ViewModel{
    /**
     * The starting values are, in order: weight, height, week start, extra allowance, activity
     * allowance and secondary metric as display strings. Streaks, water tracking, icon badge and
     * decimals are true; privacy opt-out, pro, plan and internal user are false. The endpoint is
     * "Staging", dark mode is off, and the banner state cannot show but has showBanner set.
     */
    public final MutableStateFlow<PreferencesViewState> mutableSettings = StateFlowKt.MutableStateFlow(
            new PreferencesViewState(
                    "Lbs",
                    "Cm",
                    "Sunday",
                    "Activity First",
                    "Daily",
                    "None",
                    true,
                    true,
                    true,
                    true,
                    false,
                    false,
                    false,
                    false,
                    "Staging",
                    false,
                    new GlpBannerState(false, true)
            )
    );

    public final MutableStateFlow<PreferencesViewState> settings = mutableSettings;

    public void setPrivacyOptOut(boolean optOut) {
        PreferencesViewState s = mutableSettings.getValue();
        // optOut goes into the eleventh position, privacyOptOut, and every other field is carried
        // over from the current state.
        mutableSettings.setValue(new PreferencesViewState(s.getWeightUnit(), s.getHeightUnit(), s.getNextWeekStarts(),
                s.getExtraAllowance(), s.getActivityAllowance(), s.getSecondaryMetric(), s.getShowStreaks(),
                s.getShowWaterTracking(), s.getAppIconBadge(), s.getUseDecimals(), optOut, s.isPro(),
                s.getUserIsBitesPlan(), s.isInternalUser(), s.getApiEndpoint(), s.getDarkMode(), s.getGlpBannerState()));
    }

    public void setDarkMode(boolean darkMode) {
        PreferencesViewState s = mutableSettings.getValue();
        // Arguments are positional, and many neighbours are boolean, so a swapped position would
        // still compile. darkMode must stay sixteenth, between apiEndpoint and the banner state.
        mutableSettings.setValue(new PreferencesViewState(s.getWeightUnit(), s.getHeightUnit(), s.getNextWeekStarts(),
                s.getExtraAllowance(), s.getActivityAllowance(), s.getSecondaryMetric(), s.getShowStreaks(),
                s.getShowWaterTracking(), s.getAppIconBadge(), s.getUseDecimals(), s.getPrivacyOptOut(), s.isPro(),
                s.getUserIsBitesPlan(), s.isInternalUser(), s.getApiEndpoint(), darkMode, s.getGlpBannerState()));
    }
}
