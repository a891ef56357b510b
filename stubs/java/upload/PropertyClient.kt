// Stand-in for the Amplitude client's user-property check (com.amplitude:android-sdk), which Maven
// Central does not serve here. Written from the app's call: returns a copy of the properties with
// over-long string values cut to 1024 characters.
package upload

import org.json.JSONObject

object PropertyClient {
    @JvmStatic
    fun sanitize(properties: JSONObject): JSONObject {
        val copy = JSONObject()
        for (key in properties.keys()) {
            val value = properties.get(key)
            copy.put(key, if (value is String && value.length > 1024) value.substring(0, 1024) else value)
        }
        return copy
    }
}
