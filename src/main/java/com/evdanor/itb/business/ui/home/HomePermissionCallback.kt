/*
 * Serves as both a task-completion listener and a permission-result callback for HomeFragment, and
 * reports each outcome through the view model's analytics manager. A completed task dispatches
 * EventLogger whatever its result. A granted permission records FilterEvent(true) and opens the
 * capture screen, while a refused one records FilterEvent(false) and shows a toast.
 */
package com.evdanor.itb.business.ui.home

import analytics.EventLogger
import app.analytics2.FilterEvent
import androidx.activity.result.ActivityResultCallback
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.eventbus.TrackEvents
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class HomePermissionCallback(val fragment: HomeFragment) : OnCompleteListener<Void>,
    ActivityResultCallback<Boolean> {

    override fun onComplete(task: Task<Void>) {
        fragment.homeFragmentViewModel.analyticsManager.dispatch(EventLogger)
    }

    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            with(fragment) {
                homeFragmentViewModel.analyticsManager.dispatch(FilterEvent(true))
                // The event is posted sticky before the capture screen starts, so a subscriber
                // that registers there afterwards still receives the Push/Scan event.
                EventBus.getDefault()
                    .postSticky(
                        TrackEvents.FoodTrackingEvent(
                            "Push",
                            "Scan"
                        )
                    )
                FragmentsActivity
                    .startCapture(requireActivity(), DateTime.now(), "Push")
            }
        } else {
            with(fragment) {
                homeFragmentViewModel.analyticsManager.dispatch(FilterEvent(false))
                showToast("Permission denied!")
            }
        }
    }
}
