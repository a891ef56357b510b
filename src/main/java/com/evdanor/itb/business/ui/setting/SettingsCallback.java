/*
 * Has no methods; implementing it adds only the type itself.
 */
package com.evdanor.itb.business.ui.setting;

public interface SettingsCallback {
}
