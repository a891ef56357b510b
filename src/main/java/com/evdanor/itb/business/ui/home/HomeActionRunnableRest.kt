// HomeActionRunnable's kinds whose screens are not in the build yet (verbatim); each moves back
// into HomeActionRunnable.kt when its classes build. Not compiled (sources-out.txt).
// Imports these kinds add: app.analytics2.AnalyticsTracker2, app.codeless.AppUtils, app.glue.MultiHandler, app.ui.KeyboardUtils, com.evdanor.itb.business.repository.SheetDismissAction, com.evdanor.itb.business.ui.tracker.TrackActivityFragment, com.evdanor.itb.common.billing.BillingMultiHandler, com.evdanor.itb.common.eventbus.TrackEvents, org.greenrobot.eventbus.EventBus, org.json.JSONException, org.json.JSONObject.
            0 -> (target as HomeTrackerScrollFragment).refreshStaleDate()
            2 -> run4(target as SheetDismissAction)
            6 -> (target as SheetDismissAction).onFinish()
            10 -> run2(target as coil.compose.q_2)
            12 -> run2(target as MultiHandler)
            13 -> run1(target as BillingMultiHandler)

    private fun run4(target: SheetDismissAction) {
        target.onFinish()
    }

    /**
     * Kinds 10 and 12 run the same steps on a TrackActivityFragment reached through different
     * holders: hide the keyboard, then log the fragment out.
     */
    private fun run2(target: coil.compose.q_2) {
        val fragment = target.c_2 as TrackActivityFragment
        KeyboardUtils.hideKeyboard(fragment)
        AppUtils.logOutFragment(fragment)
    }

    private fun run2(target: MultiHandler) {
        val fragment = target.target as TrackActivityFragment
        KeyboardUtils.hideKeyboard(fragment)
        AppUtils.logOutFragment(fragment)
    }

    private fun run1(target: BillingMultiHandler) {
        val fragment = target.target as TrackActivityFragment
        KeyboardUtils.hideKeyboard(fragment)
        fragment.showToast(if (fragment.added) "Added!" else "Saved!")
        val activity = fragment.currentActivity
        // Analytics go out only when currentActivity is set. The keyboard is hidden, the toast
        // shown and the fragment logged out either way.
        if (activity != null) {
            val eventProp = JSONObject()
            try {
                // A sticky ActivityTrackingEvent supplies the Source. Without one, Source is
                // reported as Tracker.
                val event = EventBus.getDefault().getStickyEvent(
                    TrackEvents.ActivityTrackingEvent::class.java
                )
                if (event != null) {
                    eventProp.put("Source", event.source)
                } else {
                    eventProp.put("Source", "Tracker")
                }
                eventProp.put("ID", activity.id)
                eventProp.put("Name", activity.name)
                eventProp.put("Favorite", activity.isFavorite)
            } catch (e: JSONException) {
            }
            AnalyticsTracker2.trackEventWithProps(
                "Add: Activity Tracked", eventProp
            )
        }
        AppUtils.logOutFragment(fragment)
    }
