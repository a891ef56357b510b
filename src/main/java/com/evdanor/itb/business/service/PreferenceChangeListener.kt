/*
 * Reacts to shared-preference changes for one of two targets chosen by type: code 0 stops the sync
 * service when its auth keys change before the tutorial is seen, and any other code refreshes
 * main-menu shortcuts.
 */
package com.evdanor.itb.business.service

import android.content.SharedPreferences
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel

class PreferenceChangeListener(
    private val target: Any,
    private val type: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (type) {
            0 -> (target as SyncInitService).let {
                if ((key == "userAuthId" || key == "userAuthSecret") && !it.prefs.hasSeenTutorial()) {
                    // Passing false keeps the notification shown while the service stops.
                    it.stopForeground(false)
                    it.stopSelf()
                }
            }
            else -> (target as MainMenuViewModel).let {
                if (key == "active_shortcuts") {
                    it.updateShortcuts()
                }
            }
        }
    }
}
