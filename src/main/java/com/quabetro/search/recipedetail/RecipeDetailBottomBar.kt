package com.quabetro.search.recipedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.selrovan.compose.widgets.TrackPointsSection
import kotlinx.coroutines.launch

/**
 * The detail screen's content: the rating row (RecipeDetailItemContent) above the bar with the points of the chosen
 * serving and the flow's main action (track, save, add).
 */
@Composable
fun RecipeDetailFragment.recipeDetailBottomBar() {
    val state = viewModel.uiState.collectAsState()
    val uiState by state
    val scope = rememberCoroutineScope()
    Column {
        LazyColumn(Modifier.weight(1f)) { item { RecipeDetailItemContent(viewModel, state) } }
        TrackPointsSection(
            trackPoints = uiState.trackPoints,
            servingInfoDescription = uiState.trackServingInfo.descriptionWithFractions,
            actionButtonTitle = stringResource(uiState.actionButtonTitle).uppercase(),
            didTapTrack = { scope.launch { viewModel.performAction() } },
        )
    }
}
