/*
 * Pairs a numeric height with the HeightUnit it belongs to.
 */
package com.selrovan.account.myprofile

import com.evdanor.itb.common.db.enums.HeightUnit

data class HeightData(
    val heightInch: Double,
    val unit: HeightUnit,
)
