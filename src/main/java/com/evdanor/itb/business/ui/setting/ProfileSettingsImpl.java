package com.evdanor.itb.business.ui.setting;

import androidx.fragment.app.Fragment;

import com.evdanor.itb.business.ui.LauncherActivity;
import com.selrovan.account.myprofile.ProfileCallbacks;

/**
 * The settings side of the profile screens: after the account is deleted the program starts again from the landing
 * screen.
 */
public final class ProfileSettingsImpl implements ProfileCallbacks {
    @Override
    public void showYearlyOfferAndExitFlow(Fragment fragment) {
        LauncherActivity.start(fragment.requireActivity());
        fragment.requireActivity().finish();
    }
}
