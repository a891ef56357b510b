// HomeActionRunnable's kinds whose screens are not in the build yet (verbatim); each moves back
// into HomeActionRunnable.kt when its classes build. Not compiled (sources-out.txt).
// Imports these kinds add: app.analytics2.AnalyticsTracker2, app.codeless.AppUtils, app.dialogs.AlertDialogBuilder, app.glue.MultiHandler, app.mealplan.callbacks.CallbackRouter, app.tracker.ActivityCreatedHolder, app.tracker.IntensitySelectListener, app.ui.KeyboardUtils, com.evdanor.itb.business.R, com.evdanor.itb.business.repository.SheetDismissAction, com.evdanor.itb.business.ui.tracker.CreateActivityFragment, com.evdanor.itb.business.ui.tracker.TrackActivityFragment, com.evdanor.itb.common.billing.BillingMultiHandler, com.evdanor.itb.common.db.entities.Activity, com.evdanor.itb.common.db.entities.User, com.evdanor.itb.common.eventbus.TrackEvents, org.greenrobot.eventbus.EventBus, org.json.JSONException, org.json.JSONObject.
            0 -> (target as HomeTrackerScrollFragment).refreshStaleDate()
            2 -> run4(target as SheetDismissAction)
            4 -> run1(target as ActivityCreatedHolder)
            6 -> (target as SheetDismissAction).onFinish()
            10 -> run2(target as coil.compose.q_2)
            12 -> run2(target as MultiHandler)
            13 -> run1(target as BillingMultiHandler)

    private fun run1(target: ActivityCreatedHolder) {
        // The holder's fragment and activity are cast to CreateActivityFragment and Activity, and
        // any other type throws ClassCastException.
        val activity = target.fragment as CreateActivityFragment
        val alertDialog = AlertDialogBuilder(activity.requireContext())
        alertDialog.setTitle(R.string.activity_added)
        alertDialog.setMessage(R.string.activity_added_message)
        alertDialog.setCancelText(R.string.activity_added_cancel)
        alertDialog.cancelListener = CallbackRouter(activity, 22)
        alertDialog.setTrackText(R.string.activity_added_track)
        alertDialog.trackListener = IntensitySelectListener(activity, target.user as User)
        alertDialog.show()
        val createdActivity = target.activity as Activity
        val eventProp = JSONObject()
        // A failed put is ignored, so the event is still tracked with whatever properties were set
        // before it.
        try {
            eventProp.put("Name", createdActivity.name)
            eventProp.put("Favorite", createdActivity.isFavorite)
        } catch (ignored: JSONException) {
        }
        AnalyticsTracker2.trackEventWithProps(
            "Create: Activity Created", eventProp
        )
    }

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
