/*
 * Builds a Food by letting the injected Gson map the whole object, then patches two fields. First,
 * servingsJson is turned into a mutable map, servingWeightGrams is added to it when set, and a
 * HashMap copy is stored in servingsJsonMap. Then the serving-size text is normalised into
 * servingSize. Each patch has its own try, so a failure is only printed, leaves that field as Gson
 * set it, and does not stop the other patch.
 */
package app.adapters

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.OldServingSize
import com.evdanor.itb.common.utils.ServingSize
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import extensions.asStringOrNull
import java.lang.reflect.Type
import java.util.HashMap

internal class FoodDeserializer(
    private val gson: Gson,
) : JsonDeserializer<Food> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Food {
        // The injected Gson must not route Food back to this deserializer, or this call would
        // recurse.
        val food = gson.fromJson(json, Food::class.java)
        val servingsJson = food.servingsJson
        try {
            var servingsJsonMap: MutableMap<String, Any?> = mutableMapOf()
            if (servingsJson != null && servingsJson.isJsonObjectOrArray) {
                val type = object : TypeToken<Map<String, Any?>?>() {}.type
                servingsJsonMap = gson.fromJson<Map<String, Any?>>(servingsJson, type).toMutableMap()
            }
            val servingWeightGrams = food.servingWeightGrams

            if (servingWeightGrams != null) {
                // This key is written after the payload is parsed, so it overwrites any
                // servingWeightGrams entry already in servingsJson.
                servingsJsonMap["servingWeightGrams"] = servingWeightGrams
            }
            food.servingsJsonMap = HashMap(servingsJsonMap)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        try {
            var serving: JsonElement? = null
            if (json != null) {
                serving = json.asJsonObject.get("servingSize")
            }
            if (serving == null && json != null) {
                // The lower-case key is only a fallback: when both keys exist, servingSize wins.
                serving = json.asJsonObject.get("servingsize")
            }

            if (serving != null) {
                val stringServing = serving.asStringOrNull().orEmpty()
                // OldServingSize is tried first, so text that both enums recognise takes the old
                // constant's name. Text that neither recognises is kept as lowercased text.
                val servingOld = OldServingSize.fromString(stringServing)
                if (servingOld != null) {
                    food.servingSize = servingOld.name.lowercase()
                } else {
                    val servingNew = ServingSize.fromString(serving.asStringOrNull().orEmpty())
                    if (servingNew != null) {
                        food.servingSize = servingNew.name.lowercase()
                    } else {
                        food.servingSize = serving.asStringOrNull().orEmpty().lowercase()
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return food
    }
}
