// PreferenceChangeListener's type 0, waiting for SyncInitService (out: another form of the first sync that nothing
// starts) and its private prefs (AppPreferences.hasSeenTutorial). It moves back into PreferenceChangeListener.kt when
// the service builds. Not compiled (sources-out.txt).
// onSharedPreferenceChanged(prefs, key), when (type):
            0 -> (target as SyncInitService).let {
                // If the auth id or secret changes before the tutorial is seen, the service stops
                // but keeps its notification.
                if ((key == "userAuthId" || key == "userAuthSecret") && !it.prefs.hasSeenTutorial()) {
                    it.stopForeground(false)
                    it.stopSelf()
                }
            }
