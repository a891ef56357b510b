/*
 * Waits one second inside a coroutine, then starts the fragment's tracking tutorial on the main
 * thread.
 */
package com.evdanor.itb.business.ui.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ProgramOverviewFragment.delayedProgramOverviewRefresh() {
    delay(1000)
    withContext(Dispatchers.Main) {
        this@delayedProgramOverviewRefresh.startTrackingTutorial()
    }
}
