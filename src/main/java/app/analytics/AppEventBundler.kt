/*
 * Builds an Android Bundle describing a batch of app events for one application id, adding a JSON
 * array of event attributes only when the batch is of the custom-events type. buildEventBundle
 * delegates the array to buildCustomEventsArray. That method works on a copy of the events, passes
 * it through DeprecatedEvents.removeDeprecatedEvents, and drops events whose checksum is invalid.
 * It keeps implicit events only when the remote settings for the application id enable them. Both
 * methods return null when FensaTixHandler reports this object as crashing, or after handing a
 * caught throw to it.
 */
package app.analytics

import android.os.Bundle
import analytics.deprecation.DeprecatedEvents
import app.runner.AttachmentPreview
import com.facebook.internal.d0_2
import com.facebook.internal.g0_2
import fensatix.FensaTixHandler
import org.json.JSONArray

object AppEventBundler {
    val TAG: String = ImplicitPurchaseCheck::class.java.simpleName

    @JvmStatic
    fun buildEventBundle(
        eventType: AppEventType,
        applicationId: String,
        appEvents: List<AttachmentPreview>
    ): Bundle? {
        if (FensaTixHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val eventBundle = Bundle()
            eventBundle.putString("event", eventType.toString())
            eventBundle.putString("app_id", applicationId)
            // Only custom-event batches get a custom_events entry; every other type returns a
            // bundle with just event and app_id.
            if (AppEventType.CUSTOM_APP_EVENTS == eventType) {
                // If the array method returns null, the non-null assertion throws, the catch below
                // handles it, and the caller gets null.
                val customEvents = buildCustomEventsArray(
                    applicationId,
                    appEvents
                )!!
                // An empty array, for example when every event failed its checksum, yields null
                // rather than a bundle without events.
                if (customEvents.length() == 0) {
                    return null
                }
                eventBundle.putString("custom_events", customEvents.toString())
            }
            return eventBundle
        } catch (t: Throwable) {
            FensaTixHandler.handleThrowable(this, t)
        }
        return null
    }

    /**
     * Build a JSON array of the attributes of the events
     *
     * @param appEvents The events to convert into a JSON array
     * @return A JSON array of the attributes
     */
    fun buildCustomEventsArray(applicationId: String, appEvents: List<AttachmentPreview>): JSONArray? {
        if (FensaTixHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val result = JSONArray()
            // Removal edits this copy, so the caller's list is left as it was.
            val events = appEvents.toMutableList() // work on a copy of the list
            DeprecatedEvents.removeDeprecatedEvents(events)

            // Stays false when the settings are null or their fetch throws, so implicit events are
            // then dropped.
            var remoteConfig = false
            if (!FensaTixHandler.isObjectCrashing(this)) {
                try {
                    val remoteSettings: d0_2? = g0_2.f(applicationId, false)
                    if (remoteSettings != null) {
                        remoteConfig = remoteSettings.a
                    }
                } catch (t: Throwable) {
                    FensaTixHandler.handleThrowable(this, t)
                }
            }

            for (event in events) {
                if (event.isChecksumValid) {
                    // Reduces to not implicit or remote flag set; e.g. an implicit event with the
                    // flag false is skipped, while a non-implicit one is always kept.
                    if (!event.isImplicit ||
                        (event.isImplicit && remoteConfig)
                    ) {
                        result.put(event.jsonObject)
                    }
                } else {
                    // events with an invalid checksum are left out
                    event.toString()
                }
            }

            return result
        } catch (t: Throwable) {
            FensaTixHandler.handleThrowable(this, t)
        }
        return null
    }
}
