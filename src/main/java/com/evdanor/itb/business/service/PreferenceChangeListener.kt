package com.evdanor.itb.business.service

import android.content.SharedPreferences
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel

/**
 * Type 0 targets SyncInitService. Any other value targets MainMenuViewModel.
 */
class PreferenceChangeListener(
    private val target: Any,
    private val type: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (type) {
            // Type 0 waits in PreferenceChangeListenerRest.kt and fails with an error until it moves back.
            0 -> error("No PreferenceChangeListener body for type 0 (PreferenceChangeListenerRest.kt)")
            else -> (target as MainMenuViewModel).let {
                // Shortcuts are rebuilt only for this key. Other preference changes are ignored.
                if (key == "active_shortcuts") {
                    it.updateShortcuts()
                }
            }
        }
    }
}
