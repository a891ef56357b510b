/*
 * Saves a switch's new state as a boolean in the app-wide preferences, with the key chosen by the
 * int given at construction.
 */
package com.evdanor.itb.business.ui.setting;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.evdanor.itb.common.utils.AppHolder;
import com.evdanor.itb.common.utils.ChecklistPrefs;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int switch_field;

    public SettingToggleListener(int i) {
        this.switch_field = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.switch_field;
        switch (i) {
            // 0 writes showAmplitudeToast; every other value, not just 1, writes
            // fitbit_api_override.
            case 0: {
                ChecklistPrefs preferences = AppHolder.getPreferences();
                SharedPreferences.Editor editor = preferences.editor;
                editor.putBoolean("showAmplitudeToast", z);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so it does not block the click handler.
                editor.apply();
                return;
            }
            default: {
                SharedPreferences.Editor editor = AppHolder.getPreferences().editor;
                editor.putBoolean("fitbit_api_override", z);
                editor.apply();
                return;
            }
        }
    }
}
