/*
 * Reacts to a boolean permission result and to a stream emission. On grant, it posts a sticky
 * "Scan" tracking event, dispatches FilterEvent(true), and starts capture for the fragment's
 * tracker date. On denial, it dispatches FilterEvent(false) and shows a toast. Any emission opens
 * the upgrade screen showing all features.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.FilterEvent
import androidx.activity.result.ActivityResultCallback
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.eventbus.TrackEvents
import io.reactivex.functions.Consumer
import app.comment.media.ResultListener
import app.codeless.AppUtils
import org.greenrobot.eventbus.EventBus

class HomeTrackerResultCallback(
    val fragment: HomeTrackerScrollFragment
) : ResultListener, ActivityResultCallback<Boolean>, Consumer<Any?> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            EventBus.getDefault().postSticky(TrackEvents.FoodTrackingEvent("Tracker", "Scan"))
            fragment.eventTracker.dispatch(FilterEvent(true))
            FragmentsActivity.startCapture(fragment.activity, fragment.trackerDate, "Tracker")
        } else {
            fragment.eventTracker.dispatch(FilterEvent(false))
            fragment.showShortToast("Permission denied!")
        }
    }

    /**
     * The emitted value is ignored, so each emission opens another upgrade screen.
     */
    override fun accept(v: Any?) {
        with(AppUtils) { fragment.startFragment(
            UpgradeProFragment.createWithDisplayMode(
                "Tracker - Pro Badge",
                UpgradeProFragment.FeatureDisplayMode.AllFeatures(true))) }
    }
}
