/*
 * Parses a JSON string taken from the SDK settings into a list of RestrictiveEvent entries and a
 * set of event names, then answers lookups of one parameter of one event. Lookups find nothing
 * until loadRestrictiveEvents has run. Ordinary exceptions end either method quietly, and other
 * throwables go to FensaTixHandler.
 */
package app.facebook.events

import com.facebook.FacebookSdk
import com.facebook.internal.d0_2
import com.facebook.internal.g0_2
import com.facebook.internal.o1
import fensatix.FensaTixHandler
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

/**
 * Caches restrictive parameter rules per event name from cached Facebook SDK settings. Both
 * methods do nothing once FensaTixHandler flags this object.
 */
internal object RestrictiveEventParams {
    /**
     * Only events whose JSON has a restrictive_param object are added, so lookups for any other
     * event return null.
     */
    private val restrictiveEvents: ArrayList<RestrictiveEvent?> = ArrayList()
    /**
     * Names of events with a process_event_name key, whether or not they have restrictive_param.
     */
    private val processEventNames: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()
    private var initialized = false
    fun loadRestrictiveEvents() {
        if (FensaTixHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val settings: d0_2? = g0_2.f(FacebookSdk.c(), false)
            if (settings != null) {
                val data = settings.o
                // With no settings or an empty string nothing is cleared, so rules from an earlier
                // load stay in place.
                if (data != null && data.length != 0) {
                    val restrictiveCachedEvents = JSONObject(data)
                    try {
                        // Clearing comes only after a successful parse, so each load replaces the
                        // old rules; an exception later in the loop leaves a partial set.
                        restrictiveEvents.clear()
                        val eventsKeys = processEventNames
                        eventsKeys.clear()
                        val iterator: Iterator<String> =
                            restrictiveCachedEvents.keys().iterator()
                        while (iterator.hasNext()) {
                            val eventName = iterator.next()
                            val restrictiveEventJSON = restrictiveCachedEvents.getJSONObject(eventName)
                            if (restrictiveEventJSON != null) {
                                val params = restrictiveEventJSON.optJSONObject("restrictive_param")
                                val restrictiveParams = HashMap<String, String>()
                                val restrictiveEvent: RestrictiveEvent? =
                                    RestrictiveEvent()
                                restrictiveEvent?.eventName = eventName
                                restrictiveEvent?.restrictiveParams = restrictiveParams
                                if (params != null) {
                                    // A null result returns from the whole method and skips the
                                    // remaining keys, while events already added stay.
                                    val validParams = o1.i(params) ?: return
                                    restrictiveEvent?.restrictiveParams = validParams
                                    restrictiveEvents.add(restrictiveEvent)
                                }
                                if (restrictiveEventJSON.has("process_event_name")) {
                                    eventsKeys.add(eventName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            FensaTixHandler.handleThrowable(this, t)
        }
    }

    fun getRestrictiveParam(eventName: String, paramKey: String): String? {
        if (FensaTixHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            // Scans a copy, so a reload that clears the list does not change it mid-loop.
            for (restrictiveEvent in ArrayList(restrictiveEvents)) {
                if (restrictiveEvent == null || eventName != restrictiveEvent.eventName) {
                    continue
                }
                val keys = restrictiveEvent.restrictiveParams.keys
                // Gives the same result as a map lookup: the value for paramKey, or null if that
                // key is absent.
                for (key in keys) {
                    if (paramKey == key) {
                        return restrictiveEvent.restrictiveParams[key]
                    }
                }
            }
        } catch (e: Exception) {
            return null
        } catch (t: Throwable) {
            FensaTixHandler.handleThrowable(this, t)
        }
        return null
    }
}
