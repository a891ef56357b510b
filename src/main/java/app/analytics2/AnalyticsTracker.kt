/*
 * Forwards analytics data to two sinks. trackEvent copies an event's property map into a
 * JSONObject and, when the event has a name, passes that name and object to both
 * AnalyticsTracker2.logAnalytics and the AlertMessage instance. setUserProperties goes through an
 * attribute map and adds each supported value to an Identify builder, turning arrays and string
 * lists into JSONArray values first. It then hands the builder to AlertMessage in a single call,
 * and values of any other type are logged through Timber and left out.
 */
package app.analytics2

import com.google.android.material.internal.Identify
import timber.log.Timber
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import upload.AlertMessage

class AnalyticsTracker : EventTracker {
    override fun trackEvent(event: AnalyticsBundle) {
        val properties = JSONObject()
        // A JSONException from put ends the loop, so keys after the failing one are dropped while
        // earlier ones stay in the object that is still sent below.
        try {
            val eventProperties = event.properties
            if (eventProperties != null) {
                for ((key, value) in eventProperties) {
                    properties.put(key, value)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val name = event.name
        // With a null name nothing reaches either sink, even when properties were collected.
        if (name != null) {
            AnalyticsTracker2.logAnalytics(name, properties)
            AlertMessage.getInstance().logEvent(name, properties)
        }
    }

    override fun setUserProperties(event: AttributeEvent) {
        // Collects the user properties handed to the analytics client
        val properties = Identify(11)
        // Entries are matched by runtime type; primitive arrays are first copied element by
        // element into a new JSONArray, while JSONArray and JSONObject values pass through
        // unchanged.
        for ((key, value1) in event.properties) {
            when (value1) {
                is String -> {
                    properties.set(value1, key)
                }

                is Int -> {
                    properties.set(value1, key)
                }

                is Long -> {
                    properties.set(value1, key)
                }

                is Double -> {
                    properties.set(value1, key)
                }

                is Boolean -> {
                    properties.set(value1, key)
                }

                is IntArray -> {
                    val array = JSONArray()
                    for (j in value1) array.put(j)

                    properties.set(array, key)
                }

                is JSONArray -> {
                    properties.set(value1, key)
                }

                is LongArray -> {
                    val array = JSONArray()
                    for (j in value1) array.put(j)

                    properties.set(array, key)
                }

                is FloatArray -> {
                    val array = JSONArray()
                    for (f in value1) {
                        // Each float is widened to Double first, e.g. 1.5f becomes 1.5; a
                        // non-finite value such as NaN makes put throw, so that element is skipped
                        // and the rest are still added.
                        val d: Double = f.toDouble()
                        try {
                            array.put(d)
                        } catch (e: JSONException) {
                            String.format(
                                "Error converting float %f to JSON: %s", f, e.toString()
                            )
                        }
                    }

                    properties.set(array, key)
                }

                is JSONObject -> {
                    properties.set(value1, key)
                }

                is DoubleArray -> {
                    val array = JSONArray()
                    for (d in value1) {
                        // Same per-element guard as the float case: a failing element is skipped
                        // and the array is still set.
                        try {
                            array.put(d)
                        } catch (e: JSONException) {
                            String.format(
                                "Error converting double %f to JSON: %s", d, e.toString()
                            )
                        }
                    }

                    properties.set(array, key)
                }

                is BooleanArray -> {
                    val array = JSONArray()
                    for (j in value1) array.put(j)

                    properties.set(array, key)
                }

                is List<*> -> {
                    // all is true for an empty list, so an empty list still sets an empty
                    // JSONArray; a list such as ["a", 1] fails the check and its key is left out.
                    val isStringList = value1.all { it is String }
                    if (isStringList) {
                        val array = JSONArray()
                        for (stringElement in value1) {
                            array.put(stringElement)
                        }
                        properties.set(array, key)
                    } else {
                        Timber.i("value is not a String list $value1")
                    }
                }

                else -> {
                    Timber.i("Unhandled Type for key: $key value: $value1")
                }
            }
        }
        // Runs once after the loop, so every accepted entry reaches AlertMessage together even
        // when some were skipped.
        AlertMessage.getInstance().setUserProperties(properties)
    }
}
