/*
 * Shows the ingredient list inside a padded section and wires its nutritional-info tap to the
 * detail view model. The points unit label is resolved during composition as a string resource,
 * chosen from the view model's tracking type.
 */
package com.quabetro.spoonacular.detail.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import com.selrovan.compose.widgets.foodrecipes.IngredientsSection
import lossplan.pointsUnitRes

@Composable
fun LazyItemScope.IngredientsItemContent(
    ingredients: List<IngredientItem>,
    viewModel: SpoonacularDetailViewModel,
    isPro: State<Boolean>,
) {
    val modifier = Modifier.padding(horizontal = 20.dp)
    // ViewModelFlagSetter with mode 2 takes its branch for any mode other than 0 or 1, so a tap
    // calls setEditEnabled(true).
    IngredientsSection(
        modifier = modifier,
        ingredients = ingredients,
        onNutritionalInfoTapped = ViewModelFlagSetter(viewModel, 2),
        disabled = isPro.value,
        pointsUnit = stringResource(id = viewModel.trackingType.pointsUnitRes())
    )
}
