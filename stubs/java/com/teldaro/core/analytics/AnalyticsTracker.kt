// Stand-in for the in-app survey SDK's (com.teldaro, not served) step timer: it logs how long each step took.
package com.teldaro.core.analytics

import android.os.SystemClock
import android.util.Log

object AnalyticsTracker {
    private val started = mutableMapOf<AnalyticsEvent, Long>()

    fun startTimer(event: AnalyticsEvent) {
        synchronized(started) { started[event] = SystemClock.elapsedRealtime() }
    }

    fun stopTimer(event: AnalyticsEvent) {
        val start = synchronized(started) { started.remove(event) } ?: return
        Log.d("Surveys", "$event took ${SystemClock.elapsedRealtime() - start} ms")
    }
}
