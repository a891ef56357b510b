/*
 * Converts OffsetDateTime to and from "yyyy-MM-dd HH:mm:ss" strings that are read as UTC. Reading
 * also accepts a date-only value, taken as midnight UTC. Every read failure yields the current
 * time instead of an error, so unreadable data silently becomes "now". Writing formats the value's
 * wall-clock fields in its own offset and leaves the offset out. A value at +02:00 therefore reads
 * back two hours later in absolute time.
 */
package app.adapters

import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Serializes and deserializes [OffsetDateTime] values as formatted strings.
 */
class OffsetDateTimeAdapter : JsonDeserializer<OffsetDateTime>, JsonSerializer<OffsetDateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OffsetDateTime {
        // A missing element yields the current time.
        if (json == null) return OffsetDateTime.now()

        // asString on a JSON null or a non-primitive throws; the catches below turn that into the
        // current time.
        val dateString = json.asString
        return try {
            // A 10-character value carries only the date
            when {
                // A yyyy-MM-dd value becomes the start of that day at offset UTC.
                dateString.length == 10 -> {
                    val localDate = LocalDate.parse(
                        dateString,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    )
                    localDate.atStartOfDay().atOffset(ZoneOffset.UTC)
                }
                else -> {
                    val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    // The pattern is strict: a 'T' separator, fractional seconds or an offset
                    // suffix fail to parse and yield the current time.
                    val localDateTime = LocalDateTime.parse(dateString, format)
                    localDateTime.atOffset(ZoneOffset.UTC)
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            OffsetDateTime.now()
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            OffsetDateTime.now()
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
            OffsetDateTime.now()
        }
    }

    override fun serialize(
        src: OffsetDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null value is written as an empty string, which fails parsing when read back and
        // becomes the current time.
        val string = src?.format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        ).orEmpty()
        return JsonPrimitive(string)
    }
}
