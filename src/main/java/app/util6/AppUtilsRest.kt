package app.util6

import com.facebook.share.internal.i0_2
import com.facebook.share.model.ShareOpenGraphAction
import com.facebook.share.model.ShareOpenGraphObject
import search.FilterItem
import search.FoodItem
import search.FoodItem2
import search.LabelItem
import search.PromoBannerItem
import search.RecipeItem
import search.SearchItem
import search.SubHeaderItem
import search.ToggleHeaderItem

// Members of AppUtils (app/util6/AppUtils.kt) moved aside, out of the build (sources-out.txt): unwrapPayload, on
// search-list items that package searchmodel does not hold (ToggleHeaderItem, LabelItem, FoodItem2,
// PromoBannerItem, FilterItem), and Facebook's Open Graph share internals (gone from SDK 16). They join
// AppUtils.kt again when those classes build; they also use the imports of AppUtils.kt.
abstract class AppUtils(@JvmField val type: Int) : AppEvent {
    companion object {
        @JvmStatic
        fun unwrapPayload(item: SearchItem): Any {
            // This when has no else branch, so adding a SearchItem subtype stops it compiling
            // until a branch is added here.
            return when (item) {
                is FoodItem -> item.foodItem
                is RecipeItem -> item.recipe
                is ToggleHeaderItem -> item.header
                is SubHeaderItem -> item.title
                is LabelItem -> item.label
                is FoodItem2 -> item.item
                is PromoBannerItem -> "FoodDatabaseBanner"
                is FilterItem -> "BrandFoodsFilter"
            }
        }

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
