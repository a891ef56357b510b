package com.evdanor.itb.business.ui.setting;

import android.content.Intent;

import app.codeless.AppUtils;

import com.evdanor.itb.business.ui.upgradepro.UpgradeProActivity;
import com.selrovan.account.preferences.PreferencesCallbacks;
import com.selrovan.account.preferences.PreferencesFragment;

/**
 * Opens the screens the preferences list leads to: the debug centre for its debug row, the upgrade screen for the
 * secondary metric.
 */
public final class PreferencesSettingsImpl implements PreferencesCallbacks {
    @Override
    public void onDebugModeClicked(PreferencesFragment fragment) {
        AppUtils.INSTANCE.startFragment(fragment, new DebugCenterFragment());
    }

    @Override
    public void onSecondaryMetricClicked(PreferencesFragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), UpgradeProActivity.class));
    }
}
