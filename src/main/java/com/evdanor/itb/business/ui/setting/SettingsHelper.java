/*
 * Has no fields or methods and so carries no state or behaviour.
 */
package com.evdanor.itb.business.ui.setting;

public final class SettingsHelper {
}
