package com.evdanor.itb.common.utils

import com.evdanor.itb.common.entities.IngredientFood
import java.util.Locale

/** Texts of the recipe screens: a serving, a nutrient amount, an ingredient's name and amount. */
object FormatUtils {
    /** "1.5 cup": the quantity with no trailing ".0", then the size when [withSize]. */
    @JvmStatic
    fun formatServing(quantity: Double, size: String?, withSize: Boolean): String {
        val amount = if (quantity % 1.0 == 0.0) quantity.toLong().toString() else NumberFormatUtils.format(quantity, 2).trimEnd('0').trimEnd('.', ',')
        return if (withSize && !size.isNullOrBlank()) "$amount $size" else amount
    }

    /** "5.3g" to one decimal; [empty] when the amount is not [known] or not above zero. */
    @JvmStatic
    fun formatNutrient(known: Boolean, value: Double, unit: String, empty: String): String =
        if (known && value > 0.0) NumberFormatUtils.format(value, unit, 1) else empty

    @JvmStatic
    fun parseFloat(text: String?): Float = text?.trim()?.toFloatOrNull() ?: 0f

    @JvmStatic
    fun formatIngredientName(name: String?): String =
        name.orEmpty().replaceFirstChar { it.titlecase(Locale.getDefault()) }

    @JvmStatic
    fun formatIngredientDesc(food: IngredientFood): String = formatServing(food.servingQuantity, food.servingSize, true)
}
