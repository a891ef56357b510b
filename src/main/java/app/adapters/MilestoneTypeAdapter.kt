/*
 * Maps MilestoneType to and from its ordinal number. On reading, null, non-numeric or out-of-range
 * input falls back to WEIGHT_NONE instead of failing.
 */
package app.adapters

import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import com.evdanor.itb.common.entities.MilestoneType
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serializes and deserializes a [MilestoneType] by its ordinal.
 */
class MilestoneTypeAdapter : JsonDeserializer<MilestoneType>, JsonSerializer<MilestoneType> {

    override fun serialize(src: MilestoneType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null value is written as JSON null, not as a number.
        return src?.let { JsonPrimitive(it.ordinal) } ?: JsonNull.INSTANCE
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MilestoneType {
        return try {
            // getOrNull turns an ordinal past the last entry into null, and so into WEIGHT_NONE.
            // asInt on a JSON null or a non-numeric string throws, and those exceptions are caught
            // below.
            json?.let { MilestoneType.entries.getOrNull(it.asInt) } ?: MilestoneType.WEIGHT_NONE
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            MilestoneType.WEIGHT_NONE
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
            MilestoneType.WEIGHT_NONE
        }
    }
}
