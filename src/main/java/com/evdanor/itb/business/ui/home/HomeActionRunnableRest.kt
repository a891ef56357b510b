// HomeActionRunnable's kinds whose screens are not in the build yet (verbatim); each moves back
// into HomeActionRunnable.kt when its classes build. Not compiled (sources-out.txt).
// Imports these kinds add: app.codeless.AppUtils, app.ui.KeyboardUtils, com.evdanor.itb.business.repository.SheetDismissAction, com.evdanor.itb.business.ui.tracker.TrackActivityFragment.
            0 -> (target as HomeTrackerScrollFragment).refreshStaleDate()
            2 -> run4(target as SheetDismissAction)
            6 -> (target as SheetDismissAction).onFinish()
            10 -> run2(target as coil.compose.q_2)

    private fun run4(target: SheetDismissAction) {
        target.onFinish()
    }

    /**
     * Kind 10 hides the keyboard, then logs the TrackActivityFragment out (as kind 12 does).
     */
    private fun run2(target: coil.compose.q_2) {
        val fragment = target.c_2 as TrackActivityFragment
        KeyboardUtils.hideKeyboard(fragment)
        AppUtils.logOutFragment(fragment)
    }
