/*
 * Lays out the unfocused search state as a column with a fixed order: a header with create-food,
 * barcode and voice actions, then caller-supplied tab content, then a search bar, then a spacer.
 * isActive decides whether the header offers voice search. The bar's click goes out through
 * onSearchClicked.
 */
package app.search.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.intSpacerHeight

@Composable
internal fun ShowPanel(
    modifier : Modifier,
    searchValue : String,
    isActive : Boolean,
    showCancel : Boolean,
    onSearchClicked : () -> Unit,
    tabBuilder : @Composable () -> Unit,
    onCreateFoodClicked : () -> Unit,
    onBarcodeClicked : () -> Unit,
    onVoiceClicked : () -> Unit
) {
    // spacedBy adds 10 dp between children, so together with the trailing 10 dp spacer there are
    // 20 dp of space below the search bar.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Arguments after isActive are positional and must keep SearchHeader's parameter order.
        SearchHeader(
            modifier = Modifier.padding(horizontal = 20.dp),
            showVoiceSearch = isActive,
            showCancel,
            onCreateFoodClicked,
            onBarcodeClicked,
            onVoiceClicked
        )
        // Whatever tabBuilder emits becomes direct children of this Column, so each emitted
        // element also gets the 10 dp spacing.
        tabBuilder()
        SearchBar(
            modifier = Modifier.padding(horizontal = 20.dp),
            searchValue = searchValue,
            onSearchClicked = onSearchClicked
        )
        intSpacerHeight(10)
    }
}
