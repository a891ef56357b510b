/*
 * Holds a size and fraction; numerator 1, denominator 2 renders "1/2".
 */
package com.evdanor.itb.common.entities

data class QuantityFraction(
    val size: Int,
    val numerator: Int,
    val denominator: Int
) {
    val fraction: String
        get() = "$numerator/$denominator"
}
