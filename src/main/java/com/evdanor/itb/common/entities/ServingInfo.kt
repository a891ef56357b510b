/*
 * Holds a serving amount and unit, and renders the amount either as a plain decimal or as a whole
 * number plus the nearest entry of a fixed fraction table. quantityToFraction instead derives an
 * arbitrary fraction from the fractional part by continued-fraction expansion.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs

data class ServingInfo(
    val servingQuantity: Double,
    val servingSize: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServingInfo> {
            override fun createFromParcel(parcel: Parcel): ServingInfo {
                // Reads in the order writeToParcel writes, the double and then the string; a null
                // string throws here.
                return ServingInfo(parcel.readDouble(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ServingInfo?> {
                return arrayOfNulls(size)
            }
        }

        val firstNumber = (0..1500).toList()

        val fractions = listOf(
            "0", "1/8", "1/4", "1/3", "3/8", "1/2", "5/8", "2/3", "3/4", "7/8"
        )

        /**
         * Must stay index-aligned with fractions, because quantityWithFraction looks up
         * fractions[i] by the position of the closest value here.
         */
        private val fractionValues = listOf(
            0.0,
            1.0 / 8.0,
            1.0 / 4.0,
            1.0 / 3.0,
            3.0 / 8.0,
            1.0 / 2.0,
            5.0 / 8.0,
            2.0 / 3.0,
            3.0 / 4.0,
            7.0 / 8.0,
        )

        const val DEFAULT_SIZE = "servings"

        fun isDefaultSize(name: String): Boolean {
            return name == DEFAULT_SIZE || name == "serving"
        }
    }

    val descriptionWithFractions: String
        get() {
            return "$quantityWithFraction $servingSize"
        }

    val description: String
        get() {
            return "$servingQuantity $servingSize"
        }

    val quantityWithFraction: String
        get() {
            val firstNumber = servingQuantity.toInt()
            // toInt truncates, so 2.3 gives whole 2 and remainder about 0.3.
            val fractionValue = servingQuantity - firstNumber
            var bestIndex = 0

            var bestDistance = 99999.0
            (0..9).forEach {
                val distance = abs(fractionValues[it] - fractionValue)
                // Strict less-than keeps the earlier entry on ties. There is no rounding up to the
                // next whole, so 0.95 becomes 7/8.
                if (distance < bestDistance) {
                    bestDistance = distance
                    bestIndex = it
                }
            }

            // A zero whole part shows only the fraction: 0.5 gives "1/2" and 0.0 gives "0". The
            // 2.3 case picks 1/3 (distance 0.033 against 0.05 for 1/4) and gives "2 1/3".
            if (firstNumber == 0) {
                return fractions[bestIndex]
            } else {
                return if (bestIndex == 0) {
                    "$firstNumber"
                } else {
                    "$firstNumber ${fractions[bestIndex]}"
                }
            }
        }

    // Approximates the fractional part with a continued fraction (denominator kept below 100).
    fun quantityToFraction(): QuantityFraction {
        val fractionValue = servingQuantity - servingQuantity.toInt().toDouble()

        var value = fractionValue
        var x = kotlin.math.floor(value)
        var aMinusOne: Int = 1
        var bMinusOne: Int = 0
        var aZero = x.toInt()
        var bZero = 1

        var n = 0
        val eps = 1 / 1000.0
        // Stops when the convergent is within 0.001, the denominator reaches 100, or after 50
        // steps. An exact zero remainder skips the loop and yields 0/1, so it never divides by
        // zero. For 0.75 the convergents are 0/1, then 1/1, then 3/4.
        while (abs(fractionValue - (aZero.toDouble() / bZero)) > eps && bZero < 100 && n < 50) {
            n += 1
            value = 1.0 / (value - x)
            x = kotlin.math.floor(value)
            val a = x.toInt() * aZero + aMinusOne
            val b = x.toInt() * bZero + bMinusOne
            bMinusOne = bZero
            aMinusOne = aZero
            aZero = a
            bZero = b
        }

        return QuantityFraction(servingQuantity.toInt(), aZero, bZero)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(servingQuantity)
        dest.writeString(servingSize)
    }

    override fun describeContents(): Int {
        return 0
    }
}
