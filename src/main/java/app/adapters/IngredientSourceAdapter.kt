/*
 * Stores IngredientSource in JSON as its enum ordinal. serialize writes the ordinal, or JSON null
 * for a null value, and deserialize reads the int back into the enum. Reordering the enum's
 * constants would therefore change what stored numbers mean.
 */
package app.adapters

import com.evdanor.itb.common.db.entities.IngredientSource
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import java.lang.reflect.Type

/**
 * A custom Gson type adapter for IngredientSource
 */
class IngredientSourceAdapter : JsonSerializer<IngredientSource?>, JsonDeserializer<IngredientSource> {
    override fun serialize(
        src: IngredientSource?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return if (src != null) JsonPrimitive(src.ordinal) else JsonNull.INSTANCE
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): IngredientSource {
        if (json != null) {
            // asInt throws for elements that are not numbers, and nothing here catches it.
            val e: Int = json.asInt
            // An ordinal outside the entries range falls back to CUSTOM.
            return IngredientSource.entries.getOrNull(e) ?: IngredientSource.CUSTOM
        }
        return IngredientSource.CUSTOM
    }
}
