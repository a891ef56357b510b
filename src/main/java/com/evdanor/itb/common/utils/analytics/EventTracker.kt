package com.evdanor.itb.common.utils.analytics

import app.analytics2.AnalyticsTracker2
import app.analytics2.AttributionUtils
import org.json.JSONObject

/** The named-event front of the analytics tracker, and the text of a store's answer code. */
object EventTracker {
    @JvmStatic
    fun trackEvent(eventName: String, properties: JSONObject?) =
        AnalyticsTracker2.trackEventWithProps(eventName, properties)

    @JvmStatic
    fun logEvent(eventName: String) = AnalyticsTracker2.trackEvent(eventName)

    /** A screen the user opened (the recipe tab, each time it shows). */
    @JvmStatic
    fun trackScreenView() = AnalyticsTracker2.trackEvent("Screen View")

    /** The store's message for a billing answer code. */
    @JvmStatic
    fun getBillingErrorMessage(code: Int): String =
        AttributionUtils.responseMessages[code] ?: "Unknown error"
}
