/*
 * Renders the recipe's ingredients as a lazy-list item, giving IngredientsSection the item list, a
 * click handler built from onItemClick, padding values, and the pro flag and points unit from the
 * view state.
 */
package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.selrovan.compose.widgets.foodrecipes.IngredientItem
import com.selrovan.compose.widgets.foodrecipes.IngredientsSection
import com.quabetro.spoonacular.detail.widgets.PreviewLambda
import recipemodel.RecipeDetailModel

internal class RecipeListItem(
    private val recipes: List<IngredientItem>,
    private val state: RecipeDetailModel,
    private val onItemClick: (Any?) -> Unit,
    private val uiState: State<RecipeDetailViewState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 20.dp)
        // Neither dispatch nor paddingValues is remembered, so both are rebuilt on every
        // recomposition of this item.
        val dispatch = DispatchLambda(5, state, onItemClick)
        val paddingValues = PreviewLambda(23)
        // The click lambda forwards each argument to dispatch; reading uiState.value here ties
        // recomposition to view state changes.
        IngredientsSection(
            modifier,
            recipes,
            { dispatch(it) },
            paddingValues,
            uiState.value.isPro,
            uiState.value.pointsUnit,
        )
    }
}
