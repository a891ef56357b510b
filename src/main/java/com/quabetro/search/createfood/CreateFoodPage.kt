package com.quabetro.search.createfood

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.foodlog.EditableNutrition
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.common.entities.ServingInfo
import com.quabetro.search.R
import com.quabetro.search.fooddetail.FoodDetailFragment
import kotlinx.coroutines.launch
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * The create-food form under CreateFoodFragment: name, the brand of a scanned code, description, serving and the nutrients as typed,
 * the points they give, and Save, enabled while the view model finds the form valid. A save that misses
 * macros asks once to fix them or save anyway. A saved edit hands the food back to the detail screen
 * (FoodDetailFragment.REQUEST_KEY_EDIT_FOOD); every save closes the form.
 */
@Composable
fun CreateFoodPage(vm: CreateFoodProdViewModel) {
    val state by vm.stateFlow.collectAsState()
    val upc by vm.upcProductFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val didShowMacrosAlert = remember { mutableStateOf(false) }
    val showMacrosAlert = remember { mutableStateOf(false) }
    LaunchedEffect(vm) {
        vm.errors.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    val onSaved: (com.evdanor.itb.common.db.entities.Food) -> Unit = { food ->
        val manager = (context as? FragmentActivity)?.supportFragmentManager
        if (vm.mode is CreateFoodMode.Editing) {
            manager?.setFragmentResult(FoodDetailFragment.REQUEST_KEY_EDIT_FOOD, bundleOf("food" to food))
        }
        manager?.popBackStack()
    }
    val save = { scope.launch { CreateFoodSaveCoroutine(vm, onSaved, didShowMacrosAlert, showMacrosAlert).save() } }

    Column(
        Modifier.fillMaxSize().background(LocalQuabetroColors.current.viewBackground)
            .verticalScroll(rememberScrollState()).padding(20.dp)
    ) {
        Text(stringResource(R.string.create_food), Modifier.padding(bottom = 10.dp))
        Field(stringResource(R.string.tap_to_add_food_name), state.name, KeyboardType.Text) {
            vm.updateViewState(vm.stateFlow.value.copy(name = it))
        }
        // A food for a scanned code takes its brand too (BrandFieldItem's row, after the name), kept with the code.
        upc?.let { scanned ->
            Field(stringResource(R.string.brand), scanned.brand.orEmpty(), KeyboardType.Text) { BusinessViewModelAction(vm, 23)(it) }
        }
        Field(stringResource(R.string.description), state.description, KeyboardType.Text) {
            vm.updateViewState(vm.stateFlow.value.copy(description = it))
        }
        val serving = state.trackServingInfo
        val quantityText = remember { mutableStateOf(serving.servingQuantity.toString()) }
        val shownQuantity = quantityText.value.takeIf { text ->
            text.toDoubleOrNull().let { parsed -> parsed == null || parsed == serving.servingQuantity }
        } ?: serving.servingQuantity.toString()
        Row {
            Field(stringResource(R.string.serving_size), shownQuantity, KeyboardType.Decimal, Modifier.weight(1f)) {
                quantityText.value = it
                it.toDoubleOrNull()?.let { quantity -> vm.updateServingInfo(ServingInfo(quantity, serving.servingSize)) }
            }
            Field("", serving.servingSize, KeyboardType.Text, Modifier.weight(1f)) {
                vm.updateServingInfo(ServingInfo(serving.servingQuantity, it))
            }
        }
        val nutrition = state.nutrition
        val nutrients: List<Triple<Int, String, (String) -> EditableNutrition>> = listOf(
            Triple(R.string.calories, nutrition.calories, { v: String -> nutrition.copy(calories = v) }),
            Triple(R.string.fat, nutrition.totalFat, { v: String -> nutrition.copy(totalFat = v) }),
            Triple(R.string.saturated_fat, nutrition.saturatedFat, { v: String -> nutrition.copy(saturatedFat = v) }),
            Triple(R.string.carbs, nutrition.carbs, { v: String -> nutrition.copy(carbs = v) }),
            Triple(R.string.fiber, nutrition.fiber, { v: String -> nutrition.copy(fiber = v) }),
            Triple(R.string.sugars, nutrition.sugar, { v: String -> nutrition.copy(sugar = v) }),
            Triple(R.string.protein, nutrition.protein, { v: String -> nutrition.copy(protein = v) }),
            Triple(R.string.sodium, nutrition.sodium, { v: String -> nutrition.copy(sodium = v) }),
            Triple(R.string.cholesterol, nutrition.cholesterol, { v: String -> nutrition.copy(cholesterol = v) }),
        )
        nutrients.forEach { (label, value, change) ->
            Field(stringResource(label), value, KeyboardType.Decimal) {
                vm.updateViewState(vm.stateFlow.value.copy(nutrition = change(it)))
            }
        }
        Text(state.trackPoints, Modifier.padding(vertical = 10.dp))
        if (showMacrosAlert.value) {
            Text(stringResource(R.string.empty_macros))
            Text(stringResource(R.string.empty_macros_message))
            Row {
                TextButton(onClick = { showMacrosAlert.value = false }) { Text(stringResource(R.string.text_fix)) }
                TextButton(onClick = { showMacrosAlert.value = false; save() }) { Text(stringResource(R.string.save_anyway)) }
            }
        }
        Button(
            onClick = { save() },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isSaveButtonEnabled,
            colors = ThemeDefaults.primaryButtonColors(),
        ) { Text(stringResource(R.string.save).uppercase()) }
    }
}

@Composable
private fun Field(label: String, value: String, type: KeyboardType, modifier: Modifier = Modifier, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}
