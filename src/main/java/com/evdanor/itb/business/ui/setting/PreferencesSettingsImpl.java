package com.evdanor.itb.business.ui.setting;

import com.selrovan.account.preferences.PreferencesCallbacks;

/**
 * Declares no members of its own and supplies only the PreferencesCallbacks type.
 */
public final class PreferencesSettingsImpl implements PreferencesCallbacks {
}
