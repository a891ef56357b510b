package com.quabetro.search.fooddetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.evdanor.itb.business.repository.MultiScreenLambda

/** The food detail list (its compiled form is MultiScreenLambda 3): the food, its serving and day, description, macros and nutrition. */
fun LazyListScope.addFoodDetailContent(
    model: FoodDetailViewModel,
    uiState: State<FoodDetailViewState>,
    onShowBottomSheet: () -> Unit,
    onShowDialog: () -> Unit,
    onUpgradeProClicked: () -> Unit,
) {
    MultiScreenLambda(model, uiState, onShowBottomSheet, onShowDialog, onUpgradeProClicked, 3)(this)
}
