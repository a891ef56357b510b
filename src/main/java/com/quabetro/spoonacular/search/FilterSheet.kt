package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.R
import bottomsheet.BottomSheetLayout

/**
 * @param filterGroupTitle Title of filter group
 * @param filterItems List of filter items of type pair, where first val is section title and second value is boolean indicating whether item is checked
 * @param onClearClicked callback ran when clear button clicked
 * @param onApplyClicked callback ran when apply button clicked [filterGroup] contains filter item groups with updated checked values.
 */
@Composable
fun FilterGroup(
    filterGroupTitle: String,
    filterItems: List<FilterItem>,
    onClearClicked: () -> Unit,
    onApplyClicked: (filterGroup: List<FilterItem>) -> Unit,
) {
    // Local copy of the checked flags, taken again when another tab's (or a cleared) list comes in.
    var state by remember(filterItems) { mutableStateOf(filterItems) }
    BottomSheetLayout(
        modifier = Modifier,
        cancelTitle = stringResource(id = R.string.clear),
        confirmTitle = stringResource(id = R.string.apply),
        title = filterGroupTitle,
        onCancelCallback = onClearClicked,
        onConfirmCallback = { onApplyClicked(state) }
    ) {
        filterGroupSection(
            Modifier.padding(top = 10.dp),
            filterGroupTitle,
            filterItems,
            { state = it }
        )
    }
}
