package com.evdanor.itb.business.ui.setting;

import android.content.Intent;

import com.evdanor.itb.business.ui.upgradepro.UpgradeProActivity;
import com.selrovan.account.preferences.PreferencesCallbacks;
import com.selrovan.account.preferences.PreferencesFragment;

/**
 * Opens the screens the preferences list leads to: the upgrade screen for the secondary metric.
 */
public final class PreferencesSettingsImpl implements PreferencesCallbacks {
    @Override
    public void onDebugModeClicked(PreferencesFragment fragment) {
        throw new UnsupportedOperationException("DebugCenterFragment is not in the build");
    }

    @Override
    public void onSecondaryMetricClicked(PreferencesFragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), UpgradeProActivity.class));
    }
}
