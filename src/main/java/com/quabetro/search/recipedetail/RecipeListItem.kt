package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.selrovan.compose.widgets.foodrecipes.IngredientsSection
import recipemodel.RecipeDetailModel

internal class RecipeListItem(
    private val recipes: List<*>,
    private val state: RecipeDetailModel,
    private val onItemClick: (Recipe) -> Unit,
    private val uiState: State<RecipeDetailViewState>,
) : eg.c<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // This uses the same 20dp horizontal inset as the other detail rows.
        val modifier = Modifier.padding(horizontal = 20.dp)
        // Clicks are dispatched with the whole detail model alongside onItemClick.
        val dispatch = DispatchLambda(5, state, onItemClick)
        val paddingValues = androidx.compose.material3.pulltorefresh.k_2(23)
        IngredientsSection(
            modifier,
            recipes,
            dispatch,
            paddingValues,
            uiState.value.isPro,
            uiState.value.pointsUnit,
        )
    }
}
