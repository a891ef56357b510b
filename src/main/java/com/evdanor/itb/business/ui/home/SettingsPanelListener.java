/*
 * Implements SettingsPanelCallbacks with an empty class body, overriding no callback.
 */
package com.evdanor.itb.business.ui.home;

import com.selrovan.account.settingspanel.SettingsPanelCallbacks;

public final class SettingsPanelListener implements SettingsPanelCallbacks {}
