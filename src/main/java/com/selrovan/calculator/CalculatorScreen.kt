/*
 * Draws the calculator screen: a scrolling list built from the view model's UI state, with a
 * rounded, shadowed button panel laid over the list's bottom edge. CalculatorContent collects
 * uiState as Compose state, so each new CalculatorViewState rebuilds the list. listItems passes
 * that state, along with the view model, to the result and input items. The panel's button only
 * forwards clicks to the callback given to CalculatorScreen.
 */
package com.selrovan.calculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.ButtonWidgets.roundedContentButton
import com.selrovan.compose.widgets.spacerHeight
import app.shadow.dropShadow
import theme2.currentQuabetroColors

/** The calculator as its fragment shows it: the content, whose create-food button runs [onCreateFoodClicked]. */
@Composable
fun CalculatorScreen(viewModel: CalculatorViewModel, onCreateFoodClicked: () -> Unit) =
    CalculatorContent(viewModel, onCreateFoodClicked)

/** The list of the calculator: its title, the points with their unit, the nutrition fields under their header. */
fun LazyListScope.listItems(state: CalculatorViewState, viewModel: CalculatorViewModel) {
    item { CalculatorPreviewFactory.TITLE(this) }
    // rememberUpdatedState keeps one State object across recompositions and writes the newest
    // value into it, so the item reads the current points instead of the state it captured when
    // first composed.
    item { with(ResultHeaderItem(rememberUpdatedState(state))) { Content() } }
    item { CalculatorPreviewFactory.NUTRITION(this) }
    item { with(CalculatorInputItem(rememberUpdatedState(state), viewModel)) { Content() } }
    item { CalculatorPreviewFactory.SPACER(this) }
}

@Composable
fun CalculatorContent(
    viewModel: CalculatorViewModel,
    onCreateFoodClicked: () -> Unit
) {
    // A Box stacks its children, so the button panel is drawn over the lower part of the list
    // rather than below it.
    Box(contentAlignment = Alignment.BottomCenter) {
        // Each emission of uiState becomes a new state value here, so the list items are rebuilt
        // from the latest CalculatorViewState.
        val state by viewModel.uiState.collectAsState()
        LazyColumn(
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            listItems(
                state = state,
                viewModel
            )
        }
        // Bottom-aligned button panel with a shadow
        Box(
            modifier = Modifier
                .dropShadow(
                    color = MaterialTheme.currentQuabetroColors.shadowColor.copy(alpha = 0.3f).value,
                    offsetY = 35f,
                    cornerRadius = 35f,
                    blurRadius = 8f
                )
                .clip(RoundedCornerShape(
                    topStart = 35.dp,
                    topEnd = 35.dp
                ))
                .background(MaterialTheme.currentQuabetroColors.viewBackground)
                .align(Alignment.BottomCenter)
        ) {
            Column {
            roundedContentButton(
                modifier = Modifier
                    .padding(20.dp)
                    .heightIn(min = 50.dp)
                    .fillMaxWidth(),
                onClick = onCreateFoodClicked
            ) {
                CalculatorPreviewContent()
            }
            // spacerHeight takes a Double. The 40.0 here leaves space under the padded button
            // inside the panel.
            spacerHeight(40.0)
            }
        }
    }
}
