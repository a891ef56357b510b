/*
 * Routes three events to a ProgressActivityFragment. A range selection and an activity message
 * each update one of the fragment's two shared fields, period and trackingMode, and log a
 * progress-detail event under "Activity" that carries the other field's latest value. A permission
 * result either starts the export or shows a toast.
 */
package com.evdanor.itb.business.ui.progress

import androidx.activity.result.ActivityResultCallback
import app.analytics2.AnalyticsTracker2

class ProgressActivityCallbacks(private val fragment: ProgressActivityFragment) :
    DateRangeSelectionListener, ProgressEventListener, ActivityResultCallback<Boolean> {
    /**
     * The mode is stored first so the event carries the new value; nothing is logged until a
     * period has been chosen.
     */
    override fun setActivityMessage(m: String?) {
        fragment.trackingMode = m
        fragment.period?.let {
            AnalyticsTracker2.trackProgressDetail(
                fragment.source.orEmpty(),
                it,
                "Activity",
                fragment.trackingMode
            )
        }
    }

    /**
     * A null value skips logging but still clears period.
     */
    override fun onRangeSelected(value: String?) {
        value?.let {
            AnalyticsTracker2.trackProgressDetail(
                fragment.source.orEmpty(),
                it,
                "Activity",
                fragment.trackingMode
            )
        }
        fragment.period = value
    }

    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.onExportClick()
        } else {
            fragment.showToast("Permission denied!")
        }
    }
}
