package com.selrovan.account.myprofile;

import androidx.fragment.app.Fragment;

/**
 * What the profile screens hand on to the settings side: after the account is deleted, the exit flow.
 */
public interface ProfileCallbacks {
    void showYearlyOfferAndExitFlow(Fragment fragment);
}
