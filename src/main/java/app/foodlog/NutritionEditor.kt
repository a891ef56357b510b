package app.foodlog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.quabetro.search.R

/**
 * One number field a nutrient of [fields], in their order, showing the text typed in [nutrition]; each change hands
 * [onNutrientChange] the nutrient and its new text, which the owner applies with [withNutrient].
 */
@Composable
fun NutritionEditor(
    modifier: Modifier = Modifier,
    nutrition: EditableNutrition,
    fields: List<NutrientType>,
    onNutrientChange: (Pair<NutrientType, String>) -> Unit,
) {
    Column(modifier) {
        for (field in fields) {
            val (label, value) = when (field) {
                NutrientType.CALORIES -> R.string.calories to nutrition.calories
                NutrientType.TOTAL_FAT -> R.string.fat to nutrition.totalFat
                NutrientType.SAT_FAT -> R.string.saturated_fat to nutrition.saturatedFat
                NutrientType.CARBS -> R.string.carbs to nutrition.carbs
                NutrientType.FIBER -> R.string.fiber to nutrition.fiber
                NutrientType.SUGARS -> R.string.sugars to nutrition.sugar
                NutrientType.PROTEIN -> R.string.protein to nutrition.protein
            }
            OutlinedTextField(
                value = value,
                onValueChange = { onNutrientChange(field to it) },
                label = { Text(stringResource(label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/** This nutrition with the field of [type] set to [text]. */
fun EditableNutrition.withNutrient(type: NutrientType, text: String) = when (type) {
    NutrientType.CALORIES -> copy(calories = text)
    NutrientType.TOTAL_FAT -> copy(totalFat = text)
    NutrientType.SAT_FAT -> copy(saturatedFat = text)
    NutrientType.CARBS -> copy(carbs = text)
    NutrientType.FIBER -> copy(fiber = text)
    NutrientType.SUGARS -> copy(sugar = text)
    NutrientType.PROTEIN -> copy(protein = text)
}
