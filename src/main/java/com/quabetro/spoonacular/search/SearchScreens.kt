/*
 * Composables for the pieces of the search screen: a suggestion list, a history list, a loading
 * spinner, an empty-result animation, a two-column recipe grid, and a modal bottom sheet that
 * wraps the search body with a filter panel. showSearchSheet owns the sheet state and a
 * composition-bound coroutine scope, and passes both down to renderSearchSheet so the filter row
 * there can open the same sheet. The panel's clear and apply callbacks first call the view model
 * and then hide the sheet. Data arrives from view model flows collected as Compose state, so each
 * emission recomposes the parts that read it.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.items
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdanor.itb.business.service.DispatchFunction
import com.quabetro.spoonacular.R
import com.selrovan.compose.widgets.MediaContainer
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

@Composable
fun ProductRenderer(
    emptyWithHistory: EmptyNoHistory,
    viewModel: SearchViewModel) {
    // Builds one lazy item per suggestion, and each item's content comes from
    // SearchTextItemContent given the whole list. The lazy item scope and the index are passed in
    // so it can pick its entry, and an empty list draws no rows.
    LazyColumn { items(emptyWithHistory.suggestions.size) { SearchTextItemContent(emptyWithHistory.suggestions, viewModel)(this, it) } }
}

@Composable
fun RecipeRenderer(
    emptyWithHistory: EmptyWithHistory,
    viewModel: SearchViewModel,
    recipeAction: FragmentCallbackLambda
) {
    // The whole content block is supplied by SearchListContent instead of being written inline
    // here.
    LazyColumn(content = SearchListContent(emptyWithHistory, viewModel, recipeAction, 0))
}


@Composable
fun showLoading() {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The Box only fills the width, so the spinner sits at the top center with a 20dp gap
        // instead of being vertically centered.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 20.dp),
            color = ThemeDefaults.outlineGray
        )
    }
}

@Composable
fun showEmptyRecipes() {
    // The composition loads asynchronously and is null until ready, and LottieAnimation draws
    // nothing for a null composition.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.selrovan.compose.R.raw.recipe_builder)
    )
    MediaContainer(
        modifier = Modifier.fillMaxHeight(),
        titleId = R.string.no_recipes_found,
        subtitleId = R.string.no_results_message,
        media = { LottieAnimation(composition) },
    )
}

@Composable
fun RecipeGrid(
    recipes: Recipes,
    viewModel: SearchViewModel,
    recipeAction: FragmentCallbackLambda
) {
    // Uses two fixed columns with 10dp gaps both ways and 20dp side padding. Each click builds a
    // RecipeClickAction from the clicked item and invokes it at once.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.background(LocalQuabetroColors.current.viewBackground),
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {  recipeGridItems(recipes.recipes, viewModel) { RecipeClickAction(viewModel, it, recipeAction).invoke() } }
}




@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showSearchSheet(
    modifier: Modifier,
    viewModel: SearchViewModel,
    onCancelClicked: DispatchFunction,
    onRecipeClicked: FragmentCallbackLambda
) {
    // confirmValueChange rejects HalfExpanded and skipHalfExpanded skips it when showing, so the
    // sheet only moves between Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    // show and hide are suspend functions, so they run in this scope, and its jobs are cancelled
    // when this composable leaves composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // The sheet content reads this value, so every emission from searchResults redraws the filter
    // panel.
    val sheetData by viewModel.searchResults.collectAsState()
    val sheetShape = RoundedCornerShape(
        topStart = 35.dp, topEnd = 35.dp
    )
    ModalBottomSheetLayout(
        sheetContent = {
            // The active tab's values; clear and apply hand them to the view model and close the sheet.
            FilterGroup(stringResource(viewModel.searchType.title), sheetData,
                { viewModel.clearSearch(); scope.launch { sheetState.hide() } }) {
                // Filters are updated first, and the hide animation is then launched without being
                // awaited.
                viewModel.updateFilters(it); scope.launch { sheetState.hide() }
            }
        },
        sheetState = sheetState,
        sheetShape = sheetShape
    ) {
        // The scope and sheetState are passed down so the filter row inside the body can expand
        // this same sheet.
        renderSearchSheet(modifier, viewModel, onCancelClicked, onRecipeClicked, focusManager, scope, sheetState)
    }
}
