package com.evdanor.itb.common.utils

/** The old food forms' numbers: a value as its field shows it, and the number typed in a field. */
object NumberUtil {
    /** One decimal place, as [NutritionHelper.formatQuantity] prints it; no value prints "0.0". */
    @JvmStatic
    fun format(value: Double?): String = NutritionHelper.formatQuantity(value ?: 0.0, true)

    /** The typed number; empty text or text that is no number gives 0. */
    @JvmStatic
    fun parseDouble(text: String?): Double = NutritionHelper.parseQuantity(text)
}
