package com.bumptech.glide

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.foodlog.EditableNutrition
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.NutritionalInfo

/**
 * The app's helpers that sit in this package under an obfuscated name; written from their callers. [g] reads a
 * nutrition form's typed fields as numbers (the calculator's points, the food it saves).
 */
object d {
    /** Each field as a number; a blank or unreadable one is not given (null). */
    @JvmStatic
    fun g(nutrition: EditableNutrition) = NutritionalInfo(
        calories = nutrition.calories.toDoubleOrNull(),
        protein = nutrition.protein.toDoubleOrNull(),
        totalFat = nutrition.totalFat.toDoubleOrNull(),
        carbs = nutrition.carbs.toDoubleOrNull(),
        fiber = nutrition.fiber.toDoubleOrNull(),
        sugar = nutrition.sugar.toDoubleOrNull(),
        satFat = nutrition.saturatedFat.toDoubleOrNull(),
        cholesterol = nutrition.cholesterol.toDoubleOrNull(),
        sodium = nutrition.sodium.toDoubleOrNull(),
    )

    /** A macro's grams as the plan screen's titles show them, rounded to whole grams ("Fat (45g)"). */
    @JvmStatic
    fun h(grams: Double) = Math.round(grams).toString()

    /** The picked foods' action bar: how many, then Track (action 0) and Add (action 1), each handed to [onClick]. */
    @Composable
    @JvmStatic
    fun b(modifier: Modifier, items: List<Food>, onClick: (Any?) -> Unit) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(items.size.toString(), Modifier.weight(1f))
            TextButton(onClick = { onClick(0) }) { Text(stringResource(R.string.text_track)) }
            TextButton(onClick = { onClick(1) }) { Text(stringResource(R.string.text_add)) }
        }
    }
}
