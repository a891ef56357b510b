/*
 * Gson element readers that map JSON null to a default: an empty string, or false for booleans.
 */
package app.callbacks2

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import org.joda.time.format.DateTimeFormat

private val dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

fun JsonElement.asStringOrEmpty(): String {
    return if (this is JsonNull) "" else this.asString
}

fun JsonElement.asBooleanSafe(): Boolean {
    val isNull = this is JsonNull
    if (isNull) return false

    // Numeric strings go through intToBoolean, so "1" gives true, "0" gives false and any other
    // number throws. Other strings use String.toBoolean, which is true only for "true" in any
    // case.
    return try {
        val asString: String = this.asString
        val intValue: Int? = asString.toIntOrNull()
        if (intValue != null) intValue.intToBoolean() else asString.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            this.asInt.intToBoolean()
        } catch (inner: Exception) {
            inner.printStackTrace()
            // For example, with "2" both attempts throw, then 2 == 1 yields false; if asInt itself
            // fails here, that exception escapes.
            !isNull && this.asInt == 1
        }
    }
}

fun Int.intToBoolean(): Boolean {
    return when (this) {
        0 -> false
        1 -> true
        else -> throw IllegalArgumentException("Int: $this, cannot be converted to boolean")
    }
}
