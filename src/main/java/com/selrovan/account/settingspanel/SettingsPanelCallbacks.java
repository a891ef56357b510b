/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.selrovan.account.settingspanel;

public interface SettingsPanelCallbacks {
}
