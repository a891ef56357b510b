/*
 * Lays out the search screen inside the scaffold padding. It overlays a delete confirmation dialog
 * when the view model reports an empty result. When no foods or recipes are selected, it shows the
 * suggestions sheet at the bottom.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sheets.SearchSuggestionsSheet

@Composable
fun SearchFragment.SearchScreenContent2(
    paddingValues: PaddingValues
) {
    Box(modifier = Modifier.padding(paddingValues)) {
        ScreenContent()
        val isEmptyResult by viewModel.isEmptyResult.collectAsState()
        // The state may be null, and only an explicit true shows the dialog.
        if (isEmptyResult == true) {
            DeleteConfirmDialog()
        }
        val selectedFoods by viewModel.selectedFoods.collectAsState()
        val selectedRecipes by viewModel.selectedRecipes.collectAsState()
        // derivedStateOf reads both collected states, so the condition updates when either
        // changes, and remember keeps one derived state across recompositions. A null list counts
        // as empty. For example, null foods with an empty recipe list still shows the sheet.
        val shouldShowSuggestionsSheet by remember {
            derivedStateOf {
                sequenceOf(
                    selectedFoods,
                    selectedRecipes
                ).all { it.isNullOrEmpty() }
            }
        }

        if (shouldShowSuggestionsSheet) {
            // The analytics and favourite handlers are rebuilt from this fragment on every
            // recomposition that shows the sheet.
            SearchSuggestionsSheet.show(
                modifier = Modifier.align(Alignment.BottomCenter),
                viewModel = viewModel,
                analytics = OnTrackReference(this@SearchScreenContent2),
                favoriteHandler = SearchFavoriteHandler(this@SearchScreenContent2),
            )
        }
    }
}
