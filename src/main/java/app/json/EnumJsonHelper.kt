/*
 * Converts a set of Braze SDK metadata values into a JSONArray of each value's forJsonPut result.
 */
package app.json

import com.braze.enums.BrazeSdkMetadata
import org.json.JSONArray
import java.util.EnumSet

object EnumJsonHelper {
    @JvmStatic
    fun toJsonArray(set: EnumSet<BrazeSdkMetadata>): JSONArray {
        return JSONArray(set.map { it.forJsonPut() }.toList())
    }
}
