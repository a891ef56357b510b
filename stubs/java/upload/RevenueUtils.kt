// Stand-in for the Amplitude client's helpers (com.amplitude:android-sdk), which Maven Central
// does not serve here. Only the calls the app makes.
package upload

import org.json.JSONObject

object RevenueUtils {
    @JvmStatic
    fun isInvalidId(id: String?): Boolean = id.isNullOrEmpty()

    /** A copy of the given properties, so that later changes to either stay apart. */
    @JvmStatic
    fun toRevenueProperties(properties: JSONObject): JSONObject = JSONObject(properties.toString())
}
