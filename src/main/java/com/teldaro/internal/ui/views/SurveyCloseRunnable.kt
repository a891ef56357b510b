/*
 * Runs after the end card delay: asks the callback to close, if the weak reference still holds it,
 * then stops the finish-to-close analytics timer.
 */
package com.teldaro.internal.ui.views

import com.teldaro.core.analytics.AnalyticsEvent
import com.teldaro.core.analytics.AnalyticsTracker
import java.lang.ref.WeakReference

internal class SurveyCloseRunnable(private val surveyCallbackWeakRef: WeakReference<SurveyCallback?>) : Runnable {

    override fun run() {
        surveyCallbackWeakRef.get()?.onCloseSurvey(null)
        AnalyticsTracker.stopTimer(AnalyticsEvent.FINISH_SURVEY_TO_SURVEY_CLOSED)
    }
}
