/*
 * Renders a one-line amount in the dark primary colour. The unit postfix comes from the meal plan:
 * "NETC" or "CAL" for calorie-capable plans, and "BITES" otherwise.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.NutritionHelper
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun BitesValueText(value: Double, unit: MealPlan2, useDecimals: Boolean) {
    // Net carbs are checked only for calorie-capable plans. For example, when isCaloriesAble() is
    // false the postfix is "BITES", whatever isNetCarbs() returns.
    val postfix = unit.run { if (isCaloriesAble()) (if (isNetCarbs()) "NETC" else "CAL") else "BITES" }
    Text(
        text = NutritionHelper.formatQuantityWithUnit(value, postfix, useDecimals),
        style = AppTypography2.button1,
        color = ThemeDefaults.darkPrimary,
        maxLines = 1
    )
}
