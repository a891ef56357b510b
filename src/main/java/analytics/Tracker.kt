package analytics

import org.json.JSONObject
import upload.AmplitudeHolder

/** Sends named analytics events to the app's analytics client. */
class Tracker private constructor() {
    fun sendEvent(name: String, properties: JSONObject?) {
        AmplitudeHolder.client().logEvent(name, properties)
    }

    companion object {
        private val instance = Tracker()

        @JvmStatic
        fun getInstance(): Tracker = instance
    }
}
