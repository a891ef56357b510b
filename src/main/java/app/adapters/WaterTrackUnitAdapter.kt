/*
 * Writes WaterTrackUnit as the plural uppercase names CUPS, BOTTLES and JUGS, and reads either
 * singular or plural names back. Unknown, null or unreadable input always becomes CUP. Two private
 * overloads do the mapping, one in each direction.
 */
package app.adapters

import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class WaterTrackUnitAdapter : JsonSerializer<WaterTrackUnit>, JsonDeserializer<WaterTrackUnit> {
    override fun serialize(
        src: WaterTrackUnit?,
        typeOfSrc: Type?,
        ctx: JsonSerializationContext?
    ): JsonElement {
        // Example: BOTTLE is written as "BOTTLES"; null is written as JSON null.
        return src?.let { JsonPrimitive(it.removeLastChar()) } ?: JsonNull.INSTANCE
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        ctx: JsonDeserializationContext?
    ): WaterTrackUnit {
        return try {
            // Every exception is caught, so a JSON object or array, where asString throws, also
            // becomes CUP.
            json?.asString?.removeLastChar() ?: WaterTrackUnit.CUP
        } catch (e: Exception) {
            WaterTrackUnit.CUP
        }
    }

    private fun WaterTrackUnit.removeLastChar(): String {
        // This is an exhaustive when over the enum, so adding a constant will not compile until it
        // has a branch here.
        return when (this) {
        WaterTrackUnit.CUP -> {
            "CUPS"
        }

            WaterTrackUnit.BOTTLE -> {
                "BOTTLES"
            }

            WaterTrackUnit.JUG -> {
                "JUGS"
            }
        }
    }

    private fun String.removeLastChar(): WaterTrackUnit {
        // Matching is case-sensitive: "cups" falls through to else and becomes CUP.
        return when (this) {
            "CUP" -> {
                WaterTrackUnit.CUP
            }

            "JUG" -> {
                WaterTrackUnit.JUG
            }

            "CUPS" -> {
                WaterTrackUnit.valueOf("CUP")
            }

            "JUGS" -> {
                WaterTrackUnit.valueOf("JUG")
            }

            "BOTTLES" -> {
                WaterTrackUnit.BOTTLE
            }

            "BOTTLE" -> {
                WaterTrackUnit.BOTTLE
            }

            else -> {
                WaterTrackUnit.CUP
            }
        }
    }
}
