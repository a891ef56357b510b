/*
 * Converts LocalDateTime to and from text in the pattern yyyy-MM-dd HH:mm:ss. Reading also accepts
 * a ten-character yyyy-MM-dd date. It falls back to the current time for a null element or a
 * failed parse, so callers cannot tell bad input from the present moment.
 */
package app.adapters

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

internal class LocalDateTimeAdapter : JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDateTime {
        if (json == null) {
            return LocalDateTime.now()
        }

        // This read is outside the try below, so its exceptions propagate to the caller.
        val dateStr = json.asString
        try {
            return (if (dateStr.length == 10) {
                // A date-only string has no time fields, so it is read as the start of that day
                LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay()
            } else {
                LocalDateTime.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            })
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return LocalDateTime.now()
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            return LocalDateTime.now()
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
            return LocalDateTime.now()
        }
    }

    override fun serialize(
        src: LocalDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Uses the same pattern as the full-length branch of deserialize, so the output reads
        // back. Fractional seconds are dropped: 10:15:30.5 comes back as 10:15:30.
        val dStr = src?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) ?: ""
        return JsonPrimitive(dStr)
    }
}
