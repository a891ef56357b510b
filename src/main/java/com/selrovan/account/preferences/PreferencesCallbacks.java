package com.selrovan.account.preferences;

/**
 * The preferences list's taps that leave the screen: the debug row and the secondary metric of a
 * user who has not paid.
 */
public interface PreferencesCallbacks {
    void onDebugModeClicked(PreferencesFragment fragment);

    void onSecondaryMetricClicked(PreferencesFragment fragment);
}
