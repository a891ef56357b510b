// Stand-in for the Amplitude analytics client (com.amplitude:android-sdk), which Maven Central
// does not serve here. Written from the app's calls: events and user properties are kept in
// memory and written to the Android log instead of being uploaded.
package upload

import android.util.Log
import com.google.android.material.internal.Identify
import org.json.JSONObject

class AlertMessage {
    var isEnabled: Boolean = true
    var userId: String? = null
        private set
    val events = ArrayList<Pair<String, JSONObject?>>()
    val userProperties = JSONObject()

    @Synchronized
    fun logEvent(eventType: String, properties: JSONObject?) {
        events.add(eventType to properties)
        Log.d("Amplitude", "$eventType $properties")
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    @Synchronized
    fun setUserProperties(identify: Identify) {
        for ((key, value) in identify.values) {
            userProperties.put(key, value)
        }
    }

    fun identify(identify: Identify) {
        setUserProperties(identify)
    }

    companion object {
        private val instance = AlertMessage()

        @JvmStatic
        fun getInstance(): AlertMessage = instance
    }
}
