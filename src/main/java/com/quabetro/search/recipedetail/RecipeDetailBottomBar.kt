package com.quabetro.search.recipedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.selrovan.compose.widgets.TrackPointsSection
import kotlinx.coroutines.launch

/** The detail screen's bar: the points of the chosen serving and the flow's main action (track, save, add). */
@Composable
fun RecipeDetailFragment.recipeDetailBottomBar() {
    val uiState by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    TrackPointsSection(
        trackPoints = uiState.trackPoints,
        servingInfoDescription = uiState.trackServingInfo.descriptionWithFractions,
        actionButtonTitle = stringResource(uiState.actionButtonTitle).uppercase(),
        didTapTrack = { scope.launch { viewModel.performAction() } },
    )
}
