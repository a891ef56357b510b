/*
 * Shows the favourite recipes in a two-column grid with pull-to-refresh, driven by the state flow
 * of FavoritesViewModel. The state is collected inside the theme provider, so the grid and the
 * indicator read the same snapshot, and isLoading drives both the pull gesture and the spinner. A
 * single launched effect forwards the view model's toasts to the current context. Tapping a card
 * passes its recipe model to the caller.
 */
package com.quabetro.spoonacular.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.quabetro.spoonacular.hub.widgets.SpoonacularRecipeCard
import recipemodel.RecipeUiModel
import theme2.ProvideQuabetroTheme
import theme2.LocalQuabetroColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoritesContent(
        modifier: Modifier = Modifier,
        viewModel: FavoritesViewModel,
        onRecipeClicked: (RecipeUiModel) -> Unit,
) {
    // Lets the grid's scrolling take part in the nested scrolling of a View-based parent. This
    // matters because this composable may sit inside a View hierarchy.
    val scrollStateConnection = rememberNestedScrollInteropConnection()
    ProvideQuabetroTheme {
        // collectAsState without an initial value starts from the flow's current value. It
        // recomposes on every new FavoritesViewState.
        val state by viewModel.favoritesState.collectAsState()
        // A pull calls clearSelection, which reloads. The spinner keeps showing until the view model sets isLoading back
        // to false.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state.isLoading,
            onRefresh = (viewModel::clearSelection)
        )
        // The context is read here, during composition, because a CompositionLocal cannot be read
        // inside the coroutine of the effect.
        val context = LocalContext.current
        // The key never changes, so the toast collector starts once each time this enters composition, not on
        // every recomposition.
        LaunchedEffect(true) {
            observeToasts(viewModel, context)
        }
        Box(
            modifier = modifier
                .background(color = LocalQuabetroColors.current.viewBackground)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // The top padding and the 20 dp horizontal content padding frame the grid. spacedBy
            // puts 10 dp between both rows and columns.
            LazyVerticalGrid(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .nestedScroll(scrollStateConnection),
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Keying by recipe id lets cards keep their identity and position across reloads.
                // The lazy grid rejects two recipes with the same id.
                items(
                    items = state.recipes,
                    key = {
                        it.recipe.id
                    }
                ) {
                    // The clickable modifier gives the whole card the tap that opens the recipe.
                    SpoonacularRecipeCard(
                        modifier = Modifier.clickable {
                            onRecipeClicked(it)
                        },
                        model = it,
                        onFavoriteClicked = {}
                    )
                }
            }
            // This is declared after the grid in the Box, so it draws on top of the cards, centred
            // at the top.
            PullRefreshIndicator(
                refreshing = state.isLoading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
