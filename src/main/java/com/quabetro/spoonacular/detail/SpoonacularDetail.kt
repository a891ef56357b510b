package com.quabetro.spoonacular.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import actionstate.MealPlanState
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.quabetro.spoonacular.detail.widgets.ToastCollector
import java.util.Locale

/**
 * The hub recipe's detail as the fragment shows it: the recipe, its serving and points, its ingredients, and one action
 * button. A user who is not Pro (the view model's editEnabled) gets the upgrade button in its place; the add-to-recipe
 * mode's button hands the recipe back (remove).
 */
@Composable
fun SpoonacularDetail(
    viewModel: SpoonacularDetailViewModel,
    onUpgradeProTapped: () -> Unit,
    onLogTapped: () -> Unit,
    onRemoveTapped: () -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(key1 = true) { ToastCollector(viewModel = viewModel, context = context) }
    val recipe = viewModel.widgets.collectAsState().value
    val isPro = viewModel.editEnabled.collectAsState().value
    val servingInfo = viewModel.getServingInfo().collectAsState().value
    val buttonText = viewModel.buttonText.collectAsState().value
    if (recipe == null) {
        CircularProgressIndicator(modifier = Modifier.padding(20.dp))
        return
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        Text(text = recipe.name ?: "", style = MaterialTheme.typography.h6)
        Text(
            text = String.format(
                Locale.getDefault(), "%s %s · %.1f", viewModel.servingText.collectAsState().value,
                servingInfo.servingSize, viewModel.calculatePoints(servingInfo),
            ),
        )
        recipe.ingredients?.forEach { food -> Text(text = food.name ?: "") }
        if (isPro) {
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                onClick = if (viewModel.actionState is MealPlanState.Error) onRemoveTapped else onLogTapped,
            ) {
                Text(text = stringResource(id = buttonText).uppercase(Locale.ROOT))
            }
        } else {
            Button(modifier = Modifier.fillMaxWidth().padding(top = 20.dp), onClick = onUpgradeProTapped) {
                Text(text = stringResource(id = R.string.upgrade_to_pro_now))
            }
        }
    }
}
