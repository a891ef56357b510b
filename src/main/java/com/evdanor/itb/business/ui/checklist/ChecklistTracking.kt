package com.evdanor.itb.business.ui.checklist

import app.analytics2.AnalyticsTracker2
import androidx.fragment.app.Fragment
import org.json.JSONObject

/** Logs the step of the checklist flow that [step] names. */
fun Fragment.trackFlowStep(step: String) =
    AnalyticsTracker2.trackEventWithProps("Checklist: Flow Step", JSONObject().put("Step", step))

/** Logs a checklist flow action, the event [ifvsTrackingEvent] names. */
fun Fragment.trackFlowAction(event: String) = AnalyticsTracker2.trackEvent(event)

/** The analytics event name of a checklist flow action key such as "checklist.explore_quick_tip_begin". */
fun ifvsTrackingEvent(key: String): String = "Checklist: " + key.substringAfter('.')
