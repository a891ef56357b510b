package app.util6

import com.facebook.share.internal.i0_2
import com.facebook.share.model.ShareOpenGraphAction
import com.facebook.share.model.ShareOpenGraphObject

// Members of AppUtils (app/util6/AppUtils.kt) moved aside, out of the build (sources-out.txt): Facebook's Open
// Graph share internals (gone from SDK 16). They join AppUtils.kt again when those classes build; they also use
// the imports of AppUtils.kt.
abstract class AppUtils(@JvmField val type: Int) : AppEvent {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toJsonObject(shareOpenGraphAction: ShareOpenGraphAction?, shareContent: i0_2): JSONObject? {
            // A missing action gives no JSON object rather than an empty one.
            if (shareOpenGraphAction == null) {
                return null
            }
            val bundle = shareOpenGraphAction.b
            val jsonObject = JSONObject()
            bundle.keySet().forEach { key ->
                jsonObject.put(key, toJsonValue(bundle[key], shareContent))
            }
            return jsonObject
        }

        @JvmStatic
        fun toJsonValue(obj: Any?, shareContent: i0_2): Any? {
            if (obj == null) {
                // A null value becomes JSONObject.NULL so that the key is still written.
                return JSONObject.NULL
            }
            // Only these six boxed types pass through as they are; others, such as Short or Byte,
            // fall through to the conversions below and end up as null.
            return if (obj is String || obj is Boolean || obj is Double || obj is Float || obj is Int || obj is Long) {
                obj
            } else {
                // A SharePhoto is converted by shareContent, and nested objects and lists are
                // converted recursively; an unsupported type or any exception gives null.
                try {
                    if (obj is SharePhoto) {
                        shareContent.c(obj)
                    } else if (obj is ShareOpenGraphObject) {
                        val bundle = obj.b
                        val jsonObject = JSONObject()
                        bundle.keySet().forEach { key ->
                            jsonObject.put(key, toJsonValue(bundle[key], shareContent))
                        }
                        jsonObject
                    } else if (obj is List<*>) {
                        val jsonArray = JSONArray()
                        obj.forEach {
                            jsonArray.put(toJsonValue(it, shareContent))
                        }
                        jsonArray
                    } else {
                        null
                    }
                } catch (unused: Exception) {
                    null
                }
            }
        }
}
}
