package com.quabetro.search.fooddetail

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.selrovan.compose.widgets.TrackPointsSection
import kotlinx.coroutines.launch
import theme2.LocalQuabetroColors

/**
 * The food detail body under FoodDetailFragment's toolbar: the meal and the day the food is logged to,
 * its nutrition for the chosen serving, and the flow's action (track, save, add ...); the meal, the day
 * and the serving's quantity are chosen here (the favourite is the toolbar's). The view model's
 * messages show as toasts; once an item is logged the screen is left.
 */
@Composable
fun FoodDetailContent(viewModel: FoodDetailProdViewModel, searchViewModel: FoodDetailCallbacks) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show() }
    }
    Column(Modifier.fillMaxSize().background(LocalQuabetroColors.current.viewBackground).padding(20.dp)) {
        Row {
            MealType.values().filter { it != MealType.NONE }.forEach { meal ->
                TextButton(onClick = { viewModel.setMealType(meal) }, enabled = meal != uiState.trackMealType) {
                    Text(stringResource(meal.stringId))
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.setDate(viewModel.trackDate.toLocalDate().minusDays(1)) }) { Text("‹") }
            Text(uiState.trackDate)
            TextButton(onClick = { viewModel.setDate(viewModel.trackDate.toLocalDate().plusDays(1)) }) { Text("›") }
        }
        val serving = uiState.trackServingInfo
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(bottom = 10.dp)) {
            TextButton(
                onClick = { viewModel.setServing(ServingInfo(serving.servingQuantity - 1, serving.servingSize)) },
                enabled = serving.servingQuantity > 1
            ) { Text("−") }
            Text("${serving.servingQuantity} ${serving.servingSize}")
            TextButton(onClick = { viewModel.setServing(ServingInfo(serving.servingQuantity + 1, serving.servingSize)) }) {
                Text("+")
            }
        }
        val nutrition = uiState.nutritionalInfo
        Text("${Math.round(nutrition.calories ?: 0.0)} cal · ${Math.round(nutrition.protein ?: 0.0)} g protein · " +
            "${Math.round(nutrition.carbs ?: 0.0)} g carbs · ${Math.round(nutrition.totalFat ?: 0.0)} g fat")
        TrackPointsSection(
            trackPoints = uiState.trackPoints,
            servingInfoDescription = uiState.trackServingInfo.description,
            actionButtonTitle = stringResource(uiState.actionButtonTitle).uppercase(),
        ) {
            scope.launch {
                TrackFoodJob({ item ->
                    val manager = (context as? FragmentActivity)?.supportFragmentManager
                    val flow = viewModel.flow
                    if (flow is FoodDetailFlow.AddToRecipe) {
                        // The ingredient goes back: an edited one to the recipe, a new one to the search
                        // screen that opened this one, which hands it on to the recipe (SearchResultCallback).
                        manager?.setFragmentResult(
                            if (flow.isEditing) "requestCodeEditCreateRecipe" else "singleFoodKey",
                            bundleOf("food" to viewModel.food)
                        )
                        if (flow.isEditing) manager?.popBackStack() else manager?.popBackStack("SearchFragment", 0)
                    } else if (item != null) manager?.popBackStack()
                }, viewModel, "", "").execute()
            }
        }
    }
}
