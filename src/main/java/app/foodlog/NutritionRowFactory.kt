/*
 * Turns one NutritionalInfo into the ordered entries of a nutrition list: a macro ring chart
 * first, then header and plain rows from calories to protein. The rings get zeros for missing
 * values, while the rows keep nulls so each entry can show a value as absent. Fat, carbs and
 * protein get their share of the total macro grams. The two fat kinds get their share of total fat
 * instead.
 */
package app.foodlog

import com.evdanor.itb.common.utils.NutritionalInfo
import com.selrovan.compose.R
import com.selrovan.compose.widgets.HeaderTextStyle
import com.selrovan.compose.widgets.MacroItem
import com.selrovan.compose.widgets.MacrosRingData
import com.selrovan.compose.widgets.StandardTextStyle

class NutritionRowFactory {

    @Suppress("LongMethod")
    companion object {
        /**
         * Builds a new list of 11 entries on each call: rings, calories, fat, saturated fat,
         * unsaturated fat, cholesterol, sodium, carbs, fiber, sugars, protein. Calories and the
         * three macro totals are HeaderItems, and the rest are RowItems.
         */
        fun buildRows(nutrition: NutritionalInfo): MutableList<ListItem> {
            val rows = mutableListOf<ListItem>()
            // Missing values become zero only for the ring chart. The rows below read the nullable
            // fields again.
            val carbs = nutrition.carbs ?: 0.0
            val proteins = nutrition.protein ?: 0.0
            val fat = nutrition.totalFat ?: 0.0
            val calories = nutrition.calories ?: 0.0
            val macroRingData = MacrosRingData(
                calories,
                proteins,
                carbs,
                fat
            )
            val macroRings = MacroRingsItem(
                macroRingData
            )
            rows.add(macroRings)

            val protein = nutrition.protein
            val totalFat = nutrition.totalFat
            val carbsNullable = nutrition.carbs
            val saturatedFatNullable = nutrition.satFat
            val cholesterolNullable = nutrition.cholesterol
            val sodiumNullable = nutrition.sodium
            val fiberNullable = nutrition.fiber
            val sugarNullable = nutrition.sugar

            // Each percent block recomputes the same gram total of fat, protein and carbs, and a
            // zero total or a missing macro gives null. Example: fat 5, protein 15 and carbs 0
            // make 20 g, so carbs is 0 %, protein 75 % and fat 25 %.
            val carbsPercent = run {
                val totalGrams = (totalFat ?: 0.0) + (protein ?: 0.0) + (carbsNullable ?: 0.0)
                if (totalGrams > 0) carbsNullable?.div(totalGrams)?.times(100) else null
            }
            val proteinPercent = run {
                val totalGrams = (totalFat ?: 0.0) + (protein ?: 0.0) + (carbsNullable ?: 0.0)
                if (totalGrams > 0) protein?.div(totalGrams)?.times(100) else null
            }
            val fatPercent = run {
                val totalGrams = (totalFat ?: 0.0) + (protein ?: 0.0) + (carbsNullable ?: 0.0)
                if (totalGrams > 0) totalFat?.div(totalGrams)?.times(100) else null
            }
            // Share of saturated fat in the total fat
            val satFatPercent = totalFat?.takeIf { it > 0 }?.let { total ->
                (saturatedFatNullable)?.div(total)?.times(100)
            }
            // Set only when both fat values are known, so a missing saturated fat leaves this
            // null. NutritionFacts instead counts a missing saturated fat as zero.
            val unSaturatedFat = if (saturatedFatNullable != null && totalFat != null) {
                totalFat!! - saturatedFatNullable
            } else {
                null
            }
            // Taken as the rest of total fat. Example: 10 g total fat with 4 g saturated gives 40
            // % saturated and 60 % unsaturated. It is null whenever the saturated share is null.
            val unsaturatedFatPercent: Double? = (satFatPercent)?.let {
                (100 - it)
            }

            // The calories header has no unit and no percentage.
            val header = HeaderItem(
                MacroItem(
                    title = R.string.calories,
                    value = nutrition.calories,
                    type = HeaderTextStyle.INSTANCE
                )
            )
            rows.add(header)

            rows.add(
                HeaderItem(
                    MacroItem(
                        title = R.string.fat,
                        value = totalFat,
                        unit = R.string.grams_unit,
                        type = HeaderTextStyle.INSTANCE,
                        percent = fatPercent
                    )
                )
            )
            // The two fat kinds sit under the fat header as RowItems, and they show their share of
            // total fat, not of all macros.
            rows.add(
                RowItem(
                    MacroItem(
                        title = R.string.saturated_fat,
                        value = saturatedFatNullable,
                        unit = R.string.grams_unit,
                        type = StandardTextStyle.INSTANCE,
                        percent = satFatPercent
                    )
                )
            )
            rows.add(
                RowItem(
                    MacroItem(
                        title = R.string.unsaturated_fat,
                        value = unSaturatedFat,
                        unit = R.string.grams_unit,
                        type = StandardTextStyle.INSTANCE,
                        percent = unsaturatedFatPercent
                    )
                )
            )
            // Cholesterol and sodium are plain rows in milligrams, but they use the header text
            // style.
            rows.add(
                RowItem(
                    MacroItem(
                        title = R.string.cholesterol,
                        value = cholesterolNullable,
                        unit = R.string.milligrams_unit,
                        type = HeaderTextStyle.INSTANCE
                    )
                )
            )
            rows.add(
                RowItem(
                    MacroItem(
                        title = R.string.sodium,
                        value = sodiumNullable,
                        unit = R.string.milligrams_unit,
                        type = HeaderTextStyle.INSTANCE
                    )
                )
            )
            // Carbs starts a new header group, followed by fiber and sugars, which have no
            // percentage.
            rows.add(
                HeaderItem(
                    MacroItem(
                        title = R.string.carbs,
                        value = carbsNullable,
                        unit = R.string.grams_unit,
                        type = HeaderTextStyle.INSTANCE,
                        percent = carbsPercent
                    )
                )
            )
            rows.add(
                RowItem(
                    MacroItem(
                        title = R.string.fiber,
                        value = fiberNullable,
                        unit = R.string.grams_unit,
                        type = StandardTextStyle.INSTANCE
                    )
                )
            )
            rows.add(
                RowItem(
                    MacroItem(
                        title = R.string.sugars,
                        value = sugarNullable,
                        unit = R.string.grams_unit,
                        type = StandardTextStyle.INSTANCE
                    )
                )
            )
            // Protein comes last as a lone header with its macro share.
            rows.add(
                HeaderItem(
                    MacroItem(
                        title = R.string.protein,
                        value = protein,
                        unit = R.string.grams_unit,
                        type = HeaderTextStyle.INSTANCE,
                        percent = proteinPercent
                    )
                )
            )
            // Callers receive the mutable list itself, so changes they make to it are not copied.
            return rows
        }
    }
}
