package app.adapters

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Reads "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" and always writes the second form with a midnight
 * time.
 */
class LocalDateAdapter : JsonDeserializer<LocalDate?>, JsonSerializer<LocalDate?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDate {
        // Null input yields today's date, never null.
        if (json == null) {
            return LocalDate.now()
        }

        val dateStr = json.asString
        try {
            // The format is picked by length alone: exactly 10 characters is date-only, and every
            // other length goes to the date-time pattern, whose time part is then dropped.
            return (if (dateStr.length == 10) {
                LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            } else {
                LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            })
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return LocalDate.now()
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            return LocalDate.now()
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
            return LocalDate.now()
        }
    }

    override fun serialize(
        src: LocalDate?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A date has no time fields, so it is written as the start of that day
        val dStr = src?.atStartOfDay()?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) ?: ""
        // A null date is written as an empty string, not as JSON null.
        return JsonPrimitive(dStr)
    }
}
