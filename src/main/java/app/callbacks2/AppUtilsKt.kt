/*
 * Extension helpers that convert weights to pounds, choose an image extension by file size, round
 * doubles and format integers with grouping, plus a URL regex.
 */
package app.callbacks2

import com.evdanor.itb.common.db.enums.WeightUnit
import java.io.File
import kotlin.math.pow

val urlPattern =
    "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)".toRegex()

fun Double.toPounds(weightUnit: WeightUnit): Double {
    return when (weightUnit) {
        WeightUnit.POUNDS -> this
        // Kilograms are multiplied by 2.20462 and stones by 14; for example, 10.0 kilograms gives
        // 22.0462.
        WeightUnit.KILOGRAMS -> this * 2.20462
        WeightUnit.STONES -> this * 14f
    }
}

fun String.imageExtension(): String {
    val file = File(this)
    val kb = 100 * 1024
    // Files over 102,400 bytes give "jpeg"; smaller or missing files give "jpg".
    return if (file.length() > kb) "jpeg" else "jpg"
}

fun Double.roundToDecimals(decimals: Int): Double {

    require(decimals >= 0) { "decimals cannot be negative" }

    var scale = 10f.toDouble().pow(decimals.toDouble())
    // For example, 3.14159 with 2 decimals becomes round(314.159) = 314, then 314 / 100 = 3.14.
    return Math.round(this * scale) / scale
}

fun Int?.formatThousands(): String {
    return if (this == null)
        "0"
    else
        String.format("%,d", this)
}
