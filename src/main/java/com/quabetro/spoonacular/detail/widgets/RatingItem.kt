/*
 * Returns a lazy-list item with rating stars. Each value the user picks reaches the view model
 * through RatingCallback.
 */
package com.quabetro.spoonacular.detail.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.foodrecipes.RatingStars
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel

/**
 * While state.value is true the stars are read-only, so no rating can be picked.
 */
fun RatingItem(viewModel: SpoonacularDetailViewModel, state: State<Boolean>): @Composable LazyItemScope.() -> Unit = {
    RatingStars(
        modifier = Modifier.padding(horizontal = 20.dp),
        readOnly = state.value,
        didRate = RatingCallback(viewModel)
    )
}
