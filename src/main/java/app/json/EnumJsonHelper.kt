package app.json

import kotlin.collections.i0_2
import org.json.JSONArray
import java.util.EnumSet

object EnumJsonHelper {
    @JvmStatic
    fun toJsonArray(set: EnumSet<JsonKeyEnum>): JSONArray {
        // Keys are mapped in EnumSet order, which is the enum's declaration order.
        return JSONArray(i0_2.i0(set.map { it.jsonKey }))
    }
}
