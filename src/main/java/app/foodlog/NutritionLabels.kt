/*
 * Lays out a food's nutrition values as a vertical label of ten rows separated by dividers, from
 * calories down to protein. Fat, carbs and protein can also show their share of the total macro
 * grams, which is computed here from the same NutritionalInfo. Total fat minus saturated fat
 * becomes the unsaturated row. Each row uses the header or standard text style passed in, with the
 * same padding converted to dp.
 */
package app.foodlog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.utils.NutritionalInfo
import com.selrovan.compose.R
import com.selrovan.compose.widgets.HeaderTextStyle
import com.selrovan.compose.widgets.MacroItem
import com.selrovan.compose.widgets.NutrientRow
import com.selrovan.compose.widgets.StandardTextStyle
import com.selrovan.compose.widgets.TextStyleProvider
import theme2.currentQuabetroColors

/**
 * verticalPadding and horizontalPadding are plain floats that become dp on every row.
 * showPercentages only decides whether the computed percentages are passed on, not whether they
 * are computed.
 */
@Composable
fun NutritionFacts(
    modifier: Modifier,
    nutrition: NutritionalInfo,
    showPercentages: Boolean,
    primaryColor: TextStyleProvider = HeaderTextStyle.INSTANCE,
    secondaryColor: TextStyleProvider = StandardTextStyle.INSTANCE,
    verticalPadding: Float = 15f,
    horizontalPadding: Float = 10f,
) {
    val protein = nutrition.protein
    val totalFat = nutrition.totalFat
    val carbs = nutrition.carbs
    // Missing macros count as zero in the sum. Example: fat 10, protein 20 and carbs 30 give 60 g,
    // so fat is 16.7 %, protein 33.3 % and carbs 50 %.
    val totalMacrosGrams = (totalFat ?: 0.0) + (protein ?: 0.0) + (carbs ?: 0.0)
    // Null when protein itself is missing or when all three macros sum to zero, so the division
    // never runs on a zero total.
    val percentageProtein = protein?.takeIf { totalMacrosGrams > 0 }?.let {
        val percent = (it / totalMacrosGrams) * 100
        percent
    }
    val percentageCarbs = carbs?.takeIf { totalMacrosGrams > 0 }?.let {
        val percent = (it / totalMacrosGrams) * 100
        percent
    }
    // The share is by weight, not by calories, as for protein and carbs. When all three macros are
    // present, the three shares add up to 100.
    val percentageFat = (totalFat?.takeIf { totalMacrosGrams > 0 }?.let {
        val percent = (it / totalMacrosGrams) * 100
        percent
    })
    val saturatedFat = nutrition.satFat
    // Unknown without a total fat value; a missing saturated fat counts as zero
    val unsaturatedFat = totalFat?.let {
        it - (saturatedFat ?: 0.0)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Calories has no unit and never a percentage, and it uses the primary style.
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(
                R.string.calories,
                nutrition.calories,
                null,
                type = primaryColor
            )
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        // takeIf on showPercentages hands null to the row when percentages are off, even if one
        // was computed.
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(
                R.string.fat,
                totalFat,
                R.string.grams_unit, primaryColor,
                percentageFat.takeIf { showPercentages },
            )
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        // Saturated and unsaturated fat use the secondary style and never carry a percentage.
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(R.string.saturated_fat, saturatedFat, R.string.grams_unit, secondaryColor)
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(R.string.unsaturated_fat, unsaturatedFat, R.string.grams_unit, secondaryColor)
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        // Cholesterol and sodium are in milligrams, while the other weighed rows are in grams.
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(
                R.string.cholesterol,
                nutrition.cholesterol,
                R.string.milligrams_unit,
                primaryColor
            )
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(R.string.sodium, nutrition.sodium, R.string.milligrams_unit, primaryColor)
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(
                R.string.carbs,
                carbs,
                R.string.grams_unit,
                primaryColor,
                percentageCarbs.takeIf { showPercentages }
            )
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        // Fiber and sugars are shown as they come from the input, in grams and in the secondary
        // style.
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(R.string.fiber, nutrition.fiber, R.string.grams_unit, secondaryColor)
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(R.string.sugars, nutrition.sugar, R.string.grams_unit, secondaryColor)
        )
        Divider(color = MaterialTheme.currentQuabetroColors.dividerColor)
        // Protein closes the label, again with its percentage only when showPercentages is true.
        NutrientRow(
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
            item = MacroItem(
                R.string.protein,
                protein,
                R.string.grams_unit,
                primaryColor,
                percentageProtein.takeIf { showPercentages }
            )
        )
    }
}
