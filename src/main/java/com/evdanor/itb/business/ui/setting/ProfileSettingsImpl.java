package com.evdanor.itb.business.ui.setting;

import com.selrovan.account.myprofile.ProfileCallbacks;

/**
 * Declares no members of its own and supplies only the ProfileCallbacks type.
 */
public final class ProfileSettingsImpl implements ProfileCallbacks {
}
