/*
 * Builds the hub screen as a two-column lazy grid wrapped in pull-to-refresh and fed by flows from
 * ObroRexViewModel. Each flow is collected into a State holder and handed to HubGridContent, which
 * yields the grid's content lambda. Refreshes come from a pull gesture or from each return to
 * ON_RESUME seen by a lifecycle observer, and both call viewModel.refresh. One-off hub events go
 * to HubEventCollector, started once when the themed content enters composition.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import theme2.ProvideQuabetroTheme
import theme2.LocalQuabetroColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ObroRexScreen(
    viewModel: ObroRexViewModel,
    onSpoonacularTapped: (SpoonacularRecipe) -> Unit,
    onCategoryTapped: (HubWidgetItem) -> Unit,
    onUpgradeBannerTapped: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Starts at ON_ANY so the refresh effect does nothing until the observer reports a real event.
    val lifecycleState: MutableState<Lifecycle.Event> = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Tracks the latest lifecycle event so the hub reloads whenever the screen resumes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> lifecycleState.value = event }
        // A newly added observer is brought up to the owner's current state, so on the first
        // composition of a resumed screen it receives ON_CREATE, ON_START and then ON_RESUME, and
        // that ON_RESUME triggers an initial refresh.
        lifecycleOwner.addObserver(observer)
        onDispose { lifecycleOwner.removeObserver(observer) }
    }
    // Refreshes once each time ON_RESUME becomes the latest event (a check on every recomposition
    // reloaded again with each section that the reload updated).
    LaunchedEffect(lifecycleState.value) {
        if (lifecycleState.value == Lifecycle.Event.ON_RESUME) viewModel.refresh()
    }
    ProvideQuabetroTheme(false) {
        // Each local collects the flow on its right, whatever its name: isLoading holds
        // loadingFlow and is later passed as isPro, and dinnerData holds chickenFlow and drives
        // the refresh spinner.
        val isLoading = viewModel.loadingFlow.collectAsState()
        val isError = viewModel.selectedRecipe.collectAsState()
        val trendingData = viewModel.breakfastFlow.collectAsState()
        val smoothieData = viewModel.smoothieFlow.collectAsState()
        val breakfastData = viewModel.dinnerFlow.collectAsState()
        val dinnerData = viewModel.chickenFlow.collectAsState()
        val chickenData = viewModel.widgetState.collectAsState()
        val context = LocalContext.current
        // The key true never changes, so the collector starts once on entering composition and is
        // cancelled when this content leaves it.
        LaunchedEffect(true) {
            HubEventCollector(viewModel = viewModel, context = context)
        }

        val isRefreshing = dinnerData.value
        // Keyed on viewModel so the same lambda instance is reused across recompositions.
        val refreshThis: () -> Unit = remember(viewModel) { { viewModel.refresh() } }
        val refreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = refreshThis)
        val gridState = rememberLazyGridState()
        // The keys are the State holders rather than their values, so a new emission alone leaves
        // the keys unchanged and the grid content is not rebuilt for it.
        val provider = remember(
            chickenData, onUpgradeBannerTapped, onCategoryTapped, isLoading,
            onSpoonacularTapped, viewModel, trendingData, smoothieData,
            breakfastData, isError
        ) {
            HubGridContent(
                isPro = isLoading,
                onUpgradeBannerTapped = onUpgradeBannerTapped,
                onCategoryTapped = onCategoryTapped,
                featuredRecipe = isError,
                onSpoonacularTapped = onSpoonacularTapped,
                viewModel = viewModel,
                breakfast = trendingData,
                smoothies = smoothieData,
                dinner = breakfastData,
                recipes = chickenData,
            )
        }
        Box(modifier = Modifier.pullRefresh(refreshState), contentAlignment = Alignment.TopStart) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.background(LocalQuabetroColors.current.viewBackground),
                state = gridState,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                content = provider
            )
            // Aligned to the top center of the Box and shown while dinnerData's value is true,
            // which is the same value passed as refreshing to the pull state.
            PullRefreshIndicator(
                refreshing = dinnerData.value,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
