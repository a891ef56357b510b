/*
 * Wraps the serving chips in a FlowRow inside a lazy-list item, so chips that do not fit on one
 * line wrap to the next. Rows are centred with 5dp gaps both ways, 20dp of top padding and 20dp on
 * each side.
 */
package app.points.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LazyItemScope.ServingChipsItem(state: ServingState) {
    // `wrapContentHeight(Alignment.Top)` sizes the row to its chips and pins them to the top if
    // the item is given more height.
    FlowRow(
        modifier = Modifier
            .wrapContentHeight(Alignment.Top)
            .padding(top = 20.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // Receives the FlowRowScope, which `ServingChipsContent` needs as its receiver.
        ServingChipsContent(state)
    }
}
