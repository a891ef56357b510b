/*
 * Chooses between the two search layouts based on isFocused: the search bar row when it is true,
 * otherwise the panel with header, tabs and bar. The panel's bar click reports onSearchFocused,
 * which lets the caller set isFocused and recompose into the row. All state arrives through
 * parameters.
 */
package app.search.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ShowSearch(
    modifier: Modifier,
    searchValue: String,
    isFocused: Boolean,
    isActive: Boolean,
    showCancel: Boolean,
    tabBuilder: @Composable () -> Unit,
    onCreateFoodClicked: () -> Unit,
    onBarcodeClicked: () -> Unit,
    onVoiceClicked: () -> Unit,
    onSearchFocused: () -> Unit,
    onSearchChanged: (String) -> Unit,
    onSearchActionClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // In focused mode, isActive, tabBuilder and the create-food, barcode and voice callbacks are
    // unused. The panel call is positional, so onSearchFocused lands in ShowPanel's
    // onSearchClicked.
    if (isFocused) {
        ShowSearchBar(
            modifier = modifier,
            value = searchValue,
            showCancel = showCancel,
            onValueChange = onSearchChanged,
            onSearchAction = onSearchActionClicked,
            onCancelClicked = onCancelClicked
        )
    } else
        ShowPanel(
            modifier,
            searchValue,
            isActive,
            showCancel,
            onSearchFocused,
            tabBuilder,
            onCreateFoodClicked,
            onBarcodeClicked,
            onVoiceClicked
        )
}
